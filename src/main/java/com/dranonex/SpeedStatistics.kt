/*
 * Counts speeds into a fixed number of buckets, one Int per bucket, and converts the counts to and
 * from Data or raw bytes through Data.wrap and asIntArray. The constructor rejects any array whose
 * length is not count, so every conversion path has to yield exactly count ints.
 */
package com.dranonex

class SpeedStatistics(value: IntArray) {

    val value: IntArray = value

    init {
        if (value.size != SpeedStatistics.count) {
            throw RuntimeException("SpeedStatistics init error")
        }
    }

    constructor() : this(IntArray(SpeedStatistics.count))


    // Each bucket counts speeds in a band of 10
    fun addSpeed(speed: Int) {
        // Integer division picks the bucket, so speed 57 goes to bucket 5. Division truncates
        // toward zero, so -5 also lands in bucket 0. Levels at or beyond count are dropped.
        val level = speed / 10
        if (level in 0 until SpeedStatistics.count) {
            value[level] += 1
        }
    }


    fun asBytes(): ByteArray {
        return Data.wrap(value).asByteArray()
    }

    fun asData(): Data {
        return Data.wrap(value)
    }

    companion object {
        fun createFrom(data: Data): SpeedStatistics {
            return SpeedStatistics(data.asIntArray()!!)
        }

        fun createFrom(data: ByteArray): SpeedStatistics {
            return SpeedStatistics(Data(data).asIntArray())
        }

        var count = 30
        var allBytes = count * 4

        fun getDemo(): SpeedStatistics {
            return SpeedStatistics().apply {
                value[0] = 1
                value[1] = 5
            }
        }

        fun getRandomDemo(): SpeedStatistics {
            return SpeedStatistics()
        }

        fun getZero(): SpeedStatistics {
            return SpeedStatistics()
        }
    }

    fun addSpeedStatistics(dataList: Array<SpeedStatistics>) {
    }

}
