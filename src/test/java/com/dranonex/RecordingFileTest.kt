package com.dranonex

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.FileInputStream

@RunWith(RobolectricTestRunner::class)
class RecordingFileTest {

    @Test
    fun hadRecordingRoundTripsThroughAFile() {
        val samples = Array(5) { i -> HuaweiActivityData(i * 0.04f, 1f + i, -2f, 3f, 9.8f, -0.5f * i, 0f, 30f, 40f, 50f + i) }
        val file = File.createTempFile("sample", ".had")
        HuaweiActivityData.arraysToData(samples).writeTo(file.absolutePath)
        assertEquals(5L * 40, file.length())

        val read = HuaweiActivityData.dataToArray(Data.readFrom(FileInputStream(file)))
        assertArrayEquals(samples, read)
        assertEquals(samples[2].userAccelerationY, read[2].userAccelerationY, 0f)
    }
}
