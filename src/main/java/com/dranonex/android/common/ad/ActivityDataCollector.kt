package com.dranonex.android.common.ad

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.dranonex.Data
import com.dranonex.HuaweiActivityData
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class ActivityDataCollector() {

    private val dataList = mutableListOf<HuaweiActivityData>()

    var startTimeStamp = 0L

    fun setMotionDataStartTimestamp(start: Long) {
        startTimeStamp = start
        // Starting a new window drops everything collected for the previous one.
        dataList.clear()
    }

    fun addActivityData(activityData: HuaweiActivityData) {
        dataList.add(activityData)
    }

    fun addActivityDataList(adList: List<HuaweiActivityData>?) {
        dataList.addAll(adList!!)
    }


    fun saveCollectedData(context: Context, fileName: String) {
        // Serialising and writing run off the calling thread, so this returns before the file
        // exists. The list is cleared after the write attempt, even if it failed.
        val saveDataThread = Thread {
            val data = HuaweiActivityData.listToData(dataList)!!
            saveDataToDownloads(context, fileName, data)
            dataList.clear()
        }
        saveDataThread.start()
    }

    private fun saveDataToDownloads(context: Context, fileName: String, data: Data) {
        var outputstream: OutputStream? = null
        try {
            // From API 29 the file is created through MediaStore in a subfolder of Downloads.
            // Older versions write to the public Downloads folder directly and create the
            // subfolder if it is missing.
            outputstream = if (Build.VERSION.SDK_INT >= 29) {
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                values.put(MediaStore.MediaColumns.MIME_TYPE, "application/octet-stream")
                values.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DOWNLOADS + File.separator + haoqiu
                )
                val uri = context.contentResolver.insert(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI, values
                )
                // A null uri leaves the stream null, so nothing is written and no error is
                // reported.
                uri?.let { context.contentResolver.openOutputStream(it) }
            } else {
                val directory =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val sportData = File(directory, haoqiu)
                if (!sportData.exists()) {
                    sportData.mkdirs()
                }
                val file = File(sportData, fileName)
                FileOutputStream(file)
            }
            if (outputstream != null) {
                data.writeTo(outputstream)
                outputstream.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Close failures are only printed, so no save error ever reaches the caller.
            try {
                outputstream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        var TAG: String = "ActivityDataCollector"
        private const val haoqiu = "haoqiu"

    }
}
