/*
 * Mutable user profile holder whose fields mostly default to empty strings, zero, one or null.
 */
package com.dranonex.android.common.api

class UserResponse{
    var userId = ""
    var password = ""
    var appleId = ""
    var name = ""
    var age = 1         // age
    var phoneNumber = ""
    var email = ""
    var badmintonLevel = 1
    var userLevel = 1
    var medals: Map<String, Int>? = null
    var desc = ""
    /**
     * Kept as a string defaulting to "1", like proFlag's "0", rather than a Boolean.
     */
    var isLocationVisible = "1"
    var gender = 0      // 性別
    var latitude = 0.0 // 緯度
    var longitude = 0.0 // 経度
    var profileImageUrl = ""
    var profileImageMd5 = ""
    var profileImageUploadCount = 0
    var proFlag = "0"
    var watchType = ""
}
