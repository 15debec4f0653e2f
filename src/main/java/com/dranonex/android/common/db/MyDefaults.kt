package com.dranonex.android.common.db

import com.alibaba.fastjson.annotation.JSONField
import com.dranonex.android.common.api.UserResponse

/**
 * Mainly used to store data related to user operations
 */
class MyDefaults {

    var userId: String = ""

    var mode: String = "phone"

    @set:JSONField(name = "isLeft") // read back under the key it is written with
    var isLeft: Boolean = false

    var allLevelScore: Int = 0

    var userLevel: Int = 0

    var userAge: Int = 0

    var userBadmintonLevel: Int = 0

    var userTennisLevel: Int = 0

    var userGender: Int = 0

    var userLocationVisible: String = ""

    var userLatitude: Double = 0.0

    var userLongitude: Double = 0.0

    var userAppleId: String = ""

    var userPassword: String = ""

    var uid: String = ""

    var userEmail: String = ""

    var userPhoneNumber: String = ""

    var userName: String = ""

    var userDesc: String = ""


    var userProfileImage: String = ""

    var weeklyDurationGoal: Long = 7200L

    var weeklyCountGoal: Int = 2

    var dailyDurationGoal: Long = 7200L

    var dailyCountGoal: Int = 1


    var proType: Int = 0
    var hasPermanentPro: Boolean = false

    var hasSubscriptionPro: Boolean = false

    var watchPosition: Boolean = true

    var bezelOrientation: Boolean = true

    var profileImagePath: String = ""

    var profileImageMd5: String = ""


    var lastLoginDate: String = ""

    var lastLoginTime: Long = 0L

    var lastUploadWorkoutDataTime: Long = 0L

    var proFlag: String = "0"  // 会员标记
    /**
     * Serialized under the key "medals". It stays null until a map is assigned, and clone passes
     * that null through.
     */
    @JSONField(name = "medals")
    var medals: Map<String, Int>? = null

    var profileImageUploadCount = 0
    var watchType = ""

    var hkStatusQuery = 0
    /**
     * Field-by-field copy. A new field must be added here, or the copy silently holds its default.
     * Medals is the same map object in both, so that part is shallow.
     */
    fun clone(): MyDefaults {
        val extras = MyDefaults()
        extras.userId = userId          //用户的 id
        extras.isLeft = isLeft
        extras.mode = mode              //登录方式
        extras.allLevelScore = allLevelScore    //总分
        extras.userLevel = userLevel            //用户登信息 level    Int
        extras.userAge = userAge                //用户登信息 age    Int
        extras.userBadmintonLevel = userBadmintonLevel // 用户登信息 badminton_level  Int  羽毛球级别
        extras.userTennisLevel = userTennisLevel        // 用户登信息 tennis_level  Int   网球级别
        extras.userPassword = userPassword      // 用户登信息 password   String      用户密码
        extras.userLocationVisible = userLocationVisible // 用户登信息 location_visible String  是否可见
        extras.userLatitude = userLatitude              //用户登信息 latitude    Double 纬度
        extras.userLongitude = userLongitude              //用户登信息  longitude  Double
        extras.userAppleId = userAppleId              //用户登信息  appleId  string
        extras.uid = uid                    //用户登信息    uid
        extras.userEmail = userEmail        //用户登信息  email   string    用户 email
        extras.userPhoneNumber = userPhoneNumber        // 用户登信息 phoneNumber  string   用户手机号
        extras.userProfileImage = userProfileImage      //用户登信息 profileImage   用户头像
        extras.userName = userName            //用户名称
        extras.userDesc = userDesc
        extras.userGender = userGender
        extras.lastUploadWorkoutDataTime = lastUploadWorkoutDataTime

        extras.weeklyCountGoal = weeklyCountGoal
        extras.weeklyDurationGoal = weeklyDurationGoal
        extras.dailyCountGoal = dailyCountGoal
        extras.dailyDurationGoal = dailyDurationGoal


        extras.proType = proType // 用户登信息  pro_type  Int
        extras.hasPermanentPro = hasPermanentPro     //用户登信息 has_permanent_pro  Boolean
        extras.hasSubscriptionPro = hasSubscriptionPro //用户登信息 has_subscription_pro  Boolean
        extras.watchPosition = watchPosition
        extras.watchPosition = watchPosition
        extras.bezelOrientation = bezelOrientation
        extras.profileImagePath = profileImagePath// 头像路径
        extras.profileImageMd5 = profileImageMd5// 头像的 md5
        extras.profileImageUploadCount = profileImageUploadCount // 传头像次数
        extras.lastLoginDate = lastLoginDate // 上次登录
        extras.lastLoginTime = lastLoginTime // 上次登录
        extras.medals = medals // 用户奖牌

        extras.proFlag = proFlag

        extras.watchType = watchType
        extras.hkStatusQuery = hkStatusQuery
        return extras
    }

    /**
     * Updates this instance in place with only the profile fields the response carries. Mode,
     * goals, pro type and flags, tennis level, apple id, uid, watch settings, profile image path
     * and md5, login times and upload state keep their current values.
     */
    fun copyUpdate(user: UserResponse): MyDefaults {
        this.userId = user.userId  //用户的 id
        this.userLevel = user.userLevel            //用户登信息 level    Int
        this.userAge = user.age               //用户登信息 age    Int
        this.userName = user.name           //用户名称
        this.userGender = user.gender           //用户性别
        this.userBadmintonLevel = user.badmintonLevel// 用户登信息 badminton_level  Int  羽毛球级别
        this.userPassword = user.password     // 用户登信息 password   String      用户密码
        this.userLocationVisible = user.isLocationVisible // 用户登信息 location_visible String  是否可见
        this.userLatitude = user.latitude             //用户登信息 latitude    Double 纬度
        this.userLongitude = user.longitude             //用户登信息  longitude  Double
        this.userEmail = user.email       //用户登信息  email   string    用户 email
        this.userPhoneNumber =
            user.phoneNumber        // 用户登信息 phoneNumber  string   用户手机号
        this.userProfileImage = user.profileImageUrl      //用户登信息 profileImage   用户头像
        this.userDesc = user.desc
        this.proFlag = user.proFlag

        // The returned copy is detached, so later edits to it do not reach this instance.
        return this.clone()
    }

    /**
     * An empty watch type falls back to a fixed name, so event statistics never get a blank device
     * label.
     */
    fun getEventStaticsWatchType(): String {
        return if (this.watchType != "") {
            this.watchType
        } else {
            "Huawei Watch"
        }
    }
}
