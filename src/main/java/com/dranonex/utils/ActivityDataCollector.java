/*
 * Buffers HuaweiActivityData items in a synchronized list and writes them as one binary file under
 * Downloads/haoqiu on a background thread. Items arrive through addActivityData or
 * addActivityDataList, which drop input while isSaving is set. saveCollectedData sets that flag,
 * takes a snapshot of the list and clears it, then converts the snapshot with
 * HuaweiActivityData.listToData and hands it to saveDataToDownloads. setMotionDataStartTimestamp
 * starts a new session by clearing the flag and emptying the list, so adds after a save are
 * ignored until it is called.
 */
package com.dranonex.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.dranonex.Data;
import com.dranonex.HuaweiActivityData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityDataCollector {
    public static String TAG = "ActivityDataCollector";
    private static final String haoqiu = "haoqiu";
    public long startTimeStamp = 0L;
    /**
     * Volatile so a thread calling the add methods sees the flag written by saveCollectedData or
     * setMotionDataStartTimestamp without taking a lock.
     */
    private volatile boolean isSaving = false;
    /**
     * The wrapper locks each single call; saveCollectedData also holds this lock explicitly so no
     * add can slip in between its copy and its clear.
     */
    public final List<HuaweiActivityData> dataList = Collections.synchronizedList(new ArrayList<>());


    /**
     * On Android Q and above writes through MediaStore into Downloads/haoqiu; below that it opens
     * a file directly in the public Downloads folder. IOExceptions are printed, not thrown.
     */
    private void saveDataToDownloads(Context context, String fileName, Data activityBytes) {
        OutputStream outputStream = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "application/octet-stream");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + haoqiu);

                ContentResolver resolver = context.getContentResolver();
                Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);

                // When insert returns null the stream stays null and nothing is written.
                if (uri != null) {
                    outputStream = resolver.openOutputStream(uri);
                }

            } else {
                File downloadsDir = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                File subDir = new File(downloadsDir, haoqiu);
                if (!subDir.exists()) {
                    // Creates the haoqiu folder and any missing parent folders the first time it
                    // is needed.
                    subDir.mkdirs();
                }
                File file = new File(subDir, fileName);
                outputStream = new FileOutputStream(file);
            }

            if (outputStream != null) {
                activityBytes.writeTo(outputStream);
                outputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing runs even when writeTo throws, so the stream is released on both paths.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void addActivityData(HuaweiActivityData activityData) {
        if (!isSaving)
            dataList.add(activityData);

    }

    public void addActivityDataList(List<HuaweiActivityData> activityDataList) {
        if(!isSaving)
            dataList.addAll(activityDataList);
    }

    public void saveCollectedData(Context context,String filename) {
        isSaving = true;
        // The thread writes its own copy, so the file holds every item gathered before saving
        // began, and a new session's items are not touched by it.
        List<HuaweiActivityData> collected;
        synchronized (dataList) {
            collected = new ArrayList<>(dataList);
            dataList.clear();
        }
        new Thread(() -> {
            Data activityData = HuaweiActivityData.listToData(collected);
            saveDataToDownloads(context, filename, activityData);
        }).start();
    }

    public void setMotionDataStartTimestamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
        this.isSaving = false;
        dataList.clear();
    }

}
