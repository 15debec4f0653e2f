/*
 * Declares the backend calls as a Retrofit interface. Each suspend method sends one request to a
 * path under the client's base URL and returns the decoded reply, so callers must run it from a
 * coroutine. Almost every call is a POST that passes its single RequestBody through unchanged.
 * getPublishedNotices is a GET with no body, and uploadProfileImage posts form parts. With
 * RetrofitManager's converter order, the scalars converter parses String, Int and Boolean replies
 * from the raw body text, and Gson reads the other types from JSON.
 */
package com.dranonex.android.common.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The backend's REST calls. Each takes the JSON body the view models build; the server reads it as
 * JSON whatever its Content-Type. uploadProfileImage alone is a multipart form. Paths are relative
 * to RetrofitManager's base URL.
 */
interface ApiService {
    // account and profile
    @POST("api/sendSmsCode") suspend fun sendSmsCode(@Body body: RequestBody): String
    /**
     * Gson decodes the reply object. A failed HTTP status throws from the suspend call instead of
     * returning.
     */
    @POST("api/login") suspend fun login(@Body body: RequestBody): UserResponse
    @POST("api/unregister") suspend fun unregister(@Body body: RequestBody): String
    @POST("api/modifyUser") suspend fun modifyUser(@Body body: RequestBody): String
    /**
     * Array replies expect a JSON array at the top level; an empty array decodes to a zero-length
     * Array.
     */
    @POST("api/getUsersByUserId") suspend fun getUsersByUserId(@Body body: RequestBody): Array<UserResponse>
    @POST("api/findNearbyUsers") suspend fun findNearbyUsers(@Body body: RequestBody): Array<UserResponse>
    @POST("api/findUsersWithActivityByUserIds") suspend fun findUsersWithActivityByUserIds(@Body body: RequestBody): Array<UserResponse>
    @POST("api/addOrModifyPhoneNumber") suspend fun addOrModifyPhoneNumber(@Body body: RequestBody): String
    @POST("api/updateLocation") suspend fun updateLocation(@Body body: RequestBody): String
    /**
     * pairUser decodes its own response type, not a user or plain text like the other account
     * calls.
     */
    @POST("api/pairUser") suspend fun pairUser(@Body body: RequestBody): PairUserResponse
    /**
     * The userId body goes out as a form part named userId, while the file part carries its own
     * name and filename in its headers.
     */
    @Multipart @POST("api/uploadProfileImage") suspend fun uploadProfileImage(@Part("userId") userId: RequestBody, @Part file: MultipartBody.Part): UserResponse

    // rankings and workouts
    @POST("api/saveSportData") suspend fun saveSportData(@Body body: RequestBody): String
    @POST("api/getRanking") suspend fun getRanking(@Body body: RequestBody): Array<RankingResponse>
    /**
     * Unlike the other save calls, this one decodes the reply as the list of workout records the
     * server sends back.
     */
    @POST("api/saveWorkoutRecords") suspend fun saveWorkoutRecords(@Body body: RequestBody): Array<BDWorkoutRecordDto>
    @POST("api/getWorkoutRecords") suspend fun getWorkoutRecords(@Body body: RequestBody): Array<BDWorkoutRecordDto>

    // Huawei Health tokens
    @POST("api/getAccessToken") suspend fun getAccessToken(@Body body: RequestBody): HwOAuthResponse
    @POST("api/cancelHkOAuth") suspend fun cancelHkOAuth(@Body body: RequestBody): String

    // membership
    @POST("api/getIapStatus") suspend fun getIapStatus(@Body body: RequestBody): IapStatusResponse
    @POST("api/checkShowIapView") suspend fun checkShowIapView(@Body body: RequestBody): ShowIapViewResponse
    @POST("api/getPermanentVipPrice") suspend fun getPermanentVipPrice(@Body body: RequestBody): GetPermanentVipPriceResponse
    @POST("api/wxPurchase") suspend fun wxPurchase(@Body body: RequestBody): WXOrderResponse

    // analytics, moderation, ads
    @POST("api/sendEvent") suspend fun sendEvent(@Body body: RequestBody): EventResponse
    @POST("api/textAuditing") suspend fun textAuditing(@Body body: RequestBody): String
    @POST("api/addAppRecord") suspend fun addAppRecord(@Body body: RequestBody): String

    // follows
    @POST("api/countFollowUsers") suspend fun countFollowUsers(@Body body: RequestBody): Int
    @POST("api/findFollowUsers") suspend fun findFollowUsers(@Body body: RequestBody): Array<FollowResponse>
    /**
     * The scalars converter reads the body text as a Boolean: "true" in any letter case gives
     * true, and every other text, including "1", gives false.
     */
    @POST("api/isFollowee") suspend fun isFollowee(@Body body: RequestBody): Boolean
    /**
     * follow and unfollow return the reply body as unparsed text.
     */
    @POST("api/follow") suspend fun follow(@Body body: RequestBody): String
    @POST("api/unfollow") suspend fun unfollow(@Body body: RequestBody): String

    // partner games (搭子活动)
    @POST("api/findNearbyActivity") suspend fun findNearbyActivity(@Body body: RequestBody): Array<ActivityResponse>
    @POST("api/findActivitiesRelatedToMe") suspend fun findActivitiesRelatedToMe(@Body body: RequestBody): Array<ActivityResponse>
    @POST("api/findMyActivities") suspend fun findMyActivities(@Body body: RequestBody): Array<ActivityResponse>
    @POST("api/findActivitiesInvitedMe") suspend fun findActivitiesInvitedMe(@Body body: RequestBody): Array<ActivityResponse>
    @POST("api/findActivitiesByActivityIds") suspend fun findActivitiesByActivityIds(@Body body: RequestBody): Array<ActivityResponse>
    @POST("api/findAttendeeData") suspend fun findAttendeeData(@Body body: RequestBody): Array<AttendeeResponse>
    @POST("api/cancelActivity") suspend fun cancelActivity(@Body body: RequestBody): String
    @POST("api/resumeActivity") suspend fun resumeActivity(@Body body: RequestBody): String
    @POST("api/joinActivity") suspend fun joinActivity(@Body body: RequestBody): String
    @POST("api/exitActivity") suspend fun exitActivity(@Body body: RequestBody): String
    @POST("api/uploadAttendeeData") suspend fun uploadAttendeeData(@Body body: RequestBody): String

    // notices
    @GET("api/getPublishedNotices") suspend fun getPublishedNotices(): Array<NoticeResponse>
    @POST("api/saveNotice") suspend fun saveNotice(@Body body: RequestBody): String
    @POST("api/publishNotice") suspend fun publishNotice(@Body body: RequestBody): String
}
