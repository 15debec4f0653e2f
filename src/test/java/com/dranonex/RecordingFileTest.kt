/*
 * Robolectric tests of the recording file format and of ActivityDataCollector. The first test
 * writes samples through arraysToData to a temp file and reads them back with Data.readFrom and
 * dataToArray. The second captures a save through a registered content-resolver stream and checks
 * that starting a new session during the save neither truncates the saved file nor loses the new
 * samples.
 */
package com.dranonex

import android.net.Uri
import android.provider.MediaStore
import com.dranonex.utils.ActivityDataCollector
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

@RunWith(RobolectricTestRunner::class)
class RecordingFileTest {

    @Test
    fun hadRecordingRoundTripsThroughAFile() {
        // Each of the five samples varies with its index i, so a record read back in the wrong
        // order or with a shifted field would fail the equality checks.
        val samples = Array(5) { i -> HuaweiActivityData(i * 0.04f, 1f + i, -2f, 3f, 9.8f, -0.5f * i, 0f, 30f, 40f, 50f + i) }
        val file = File.createTempFile("sample", ".had")
        HuaweiActivityData.arraysToData(samples).writeTo(file.absolutePath)
        // Each sample has ten Float fields of 4 bytes, so one record is 40 bytes and five records
        // make 200 bytes.
        assertEquals(5L * 40, file.length())

        val read = HuaweiActivityData.dataToArray(Data.readFrom(FileInputStream(file)))
        assertArrayEquals(samples, read)
        assertEquals(samples[2].userAccelerationY, read[2].userAccelerationY, 0f)
    }

    @Test
    fun aSessionStartedWhileTheLastOneSavesKeepsItsSamples() {
        val app = RuntimeEnvironment.getApplication()
        val file = ByteArrayOutputStream()
        // Output written to the first Downloads row is captured in memory through this registered
        // stream.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1"), file)
        val sample = { t: Int -> HuaweiActivityData(t * 0.01f, 1f, 2f, 3f, 4f, 5f, 6f, 0f, 0f, 0f) }
        val collector = ActivityDataCollector()
        collector.setMotionDataStartTimestamp(1)
        // 100,000 samples give a large save, so the second session can start while it is still
        // running.
        collector.addActivityDataList(List(100_000, sample))
        collector.saveCollectedData(app, "first.had")
        collector.setMotionDataStartTimestamp(2)
        collector.addActivityDataList(List(50, sample))
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 s until all 100,000 × 40 = 4,000,000 bytes have arrived. The extra 100
        // ms sleep afterwards would catch any late bytes beyond that size.
        while (file.size() < 100_000 * 40 && System.currentTimeMillis() < end) Thread.sleep(20)
        Thread.sleep(100)
        assertEquals(100_000 * 40, file.size())
        // The 50 samples from the second session must still be in dataList after the first save,
        // so that save must not clear samples added after it began.
        assertEquals(List(50, sample), collector.dataList)
    }
}
