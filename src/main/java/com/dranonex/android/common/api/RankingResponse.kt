/*
 * Mutable ranking result whose fields all start with defaults.
 */
package com.dranonex.android.common.api

class RankingResponse {
    var id : String? = null
    var userId : String? = null
    var date : String? = ""
    var rankingType : String? = ""
    var rankingPeriod : String? = ""
    /**
     * Starts as the ten-slot demo array that shares one record.
     */
    var rankingDetail = RankingDetailRecord.demoRecordList()
    var place: Int? = 99999
    var score: Int? = -1
}
