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
import java.util.Collections

class ActivityDataCollector() {

    private val dataList: MutableList<HuaweiActivityData> = Collections.synchronizedList(mutableListOf())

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
        // exists. The thread writes a copy taken as the list is emptied; if the write fails, the
        // copy goes back in front of what came since, for the next save.
        val saveDataThread = Thread {
            val collected = synchronized(dataList) { dataList.toList().also { dataList.clear() } }
            val data = HuaweiActivityData.listToData(collected)!!
            if (!saveDataToDownloads(context, fileName, data)) dataList.addAll(0, collected)
        }
        saveDataThread.start()
    }

    private fun saveDataToDownloads(context: Context, fileName: String, data: Data): Boolean {
        var outputstream: OutputStream? = null
        try {
            // From API 29 the file is created through MediaStore in a subfolder of Downloads.
            // Older versions write to the public Downloads folder directly and create the
            // subfolder if it is missing.
            outputstream = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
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
                // A null uri leaves the stream null, so nothing is written and false is returned.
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
                return true
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Close failures are only printed.
            try {
                outputstream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return false
    }

    companion object {
        var TAG: String = "ActivityDataCollector"
        private const val haoqiu = "haoqiu"

    }
}
