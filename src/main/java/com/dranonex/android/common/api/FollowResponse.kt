/*
 * Records one follow relation between a followee and a follower user id.
 */
package com.dranonex.android.common.api

class FollowResponse {
    var id: String = ""
    var followeeUserId: String = ""
    var followerUserId: String = ""
}
