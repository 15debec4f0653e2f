/*
 * Mutable ranking entry with defaulted fields, whose companion builds a ten-entry demo array.
 */
package com.dranonex.android.common.api

class RankingDetailRecord {
    var id = ""
    var userId : String? = ""
    var name = ""
    var gender : Int? = 0
    var profileImageUrl = ""
    var score = -1
    var medals: Map<String, Int>? = null

    var proFlag : String? = ""
    var watchType : String? = ""

    companion object {
        fun demoRecordList() : Array<RankingDetailRecord> {
            // One instance fills all ten slots, so changing any element changes every element.
            val record = RankingDetailRecord()
            return arrayOf(record, record, record, record, record, record, record, record,
                record, record)
        }
    }
}
