/*
 * Links one user to an activity by id, with a nested user and a data string.
 */
package com.dranonex.android.common.api

class AttendeeResponse {
    var id: String = ""
    var activityId: String = ""
    var userId: String = ""
    var phoneNumber: String = ""
    var data: String = ""
    var user: UserResponse = UserResponse()
}
