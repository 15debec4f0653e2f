/*
 * Builds Event records and hands each one to EventViewModel.sendEvent. Each record carries
 * App.instance.phoneDeviceUUID, the stored userId or an empty string, an integer id from the
 * companion constants, a watch type and the literal platform "Android". Most helpers send at most
 * once: they read a Boolean flag from App.instance.sharedPreferences that defaults to true, send,
 * then write false under the same key, so later calls do nothing until that store is cleared.
 * sendFirstOpen and send read no flag and send on every call.
 */
package com.dranonex.badminton.ui.viewModels

import androidx.core.content.edit
import com.dranonex.android.common.db.MyDefaults
import com.dranonex.badminton.App

/**
 * Plain value holder whose equals, hashCode and copy come from being a data class; every instance
 * built in this file is created inside the companion helpers.
 */
data class Event(
    val uuid: String,  //事件归属的设备id
    val userId: String, //事件归属的用户id
    val eventId: Int, //事件id
    val watchType: String, //事件发生时的手表所属类型
    val platform: String // platform, e.g. Android
){
    /**
     * Ids are not declared in numeric order. The range 1000 to 1030 is used, and 1003, 1004 and
     * 1005 are declared after 1019. Within this companion, 1002 and 1006 to 1019 except 1012 have
     * no dedicated helper and can only be sent through send.
     */
    companion object{
        /**
         * Declared as plain val without const, so each is a property read rather than an inlined
         * compile-time constant.
         */
        val firstOpen = 1000
        val seeOnboardIap = 1001
        val hasAppleWatch = 1002
        val iapDone1 = 1006
        val iapDone2 = 1007
        val iapDone3 = 1008
        val firstCheckWatchHeartRate = 1009
        val hasHarmonyNextWatch = 1010
        val hasHuaweiSportsWatch = 1011
        val hasHuaweiWatch = 1012
        val hasOppoWatch = 1013
        val hasOppoSportsWatch = 1014
        val hasWearOSWatch = 1015
        val hasXiaomiWatch = 1016
        val hasXiaomiSportsWatch = 1017
        val hasVivoWatch = 1018
        val hasVivoSportsWatch = 1019
        val login = 1004
        val firstPlay = 1005
        val firstPlayStart = 1022
        val firstPlayWithShots = 1020
        val firstPlayWithShotsUpdate = 1021
        val openIapInSettings = 1003
        val wearEngineOk = 1023
        val wearEngineDeviceZero = 1024
        val wearEngineDeviceConnected = 1025
        val wearEngineSensorOk = 1026
        /**
         * Among the helpers, 1027 to 1029 are reached only by adding a sensor count in
         * sendWearEngineSensorOk.
         */
        val wearEngineSensorOk1 = 1027
        val wearEngineSensorOk2 = 1028
        val wearEngineSensorOk3 = 1029
        val wearEngineSensorHasData = 1030

        /**
         * Reads no flag, so every call sends another firstOpen event.
         */
        fun sendFirstOpen(myDefaults: MyDefaults, eventViewModel: EventViewModel){
            // An empty userId is sent when none is stored. The watch type falls back to "Huawei
            // Watch" when no watch type is stored.
            val event = Event(
                App.instance.phoneDeviceUUID,
                myDefaults.userId ?: "",
                firstOpen,
                myDefaults.getEventStaticsWatchType(),
                "Android"
            )
            eventViewModel.sendEvent(event)
        }

        /**
         * Sends at most once: the first call finds no "seeOnboardIap" key, so getBoolean returns
         * its default true; after sending, the key is set to false and later calls skip the block.
         */
        fun sendSeeOnboardIap(myDefaults: MyDefaults, eventViewModel: EventViewModel){
            val sp = App.instance.sharedPreferences
            if(sp.getBoolean("seeOnboardIap", true)){
                val event = Event(
                    App.instance.phoneDeviceUUID,
                    myDefaults.userId ?: "",
                    seeOnboardIap,
                    myDefaults.getEventStaticsWatchType(),
                    "Android"
                )
                eventViewModel.sendEvent(event)
                // edit from androidx core-ktx uses apply by default, so the in-memory value flips
                // at once and the disk write happens asynchronously. The flag is cleared whether
                // or not the event is delivered, since nothing here checks the outcome of
                // sendEvent.
                sp.edit {
                    putBoolean("seeOnboardIap", false)
                }
            }
        }

        /**
         * Uses the watchType argument instead of getEventStaticsWatchType, so the record names the
         * watch the caller passes in; because of the flag, only the first call's watchType is ever
         * sent.
         */
        fun sendHasHuaweiWatch(myDefaults: MyDefaults, eventViewModel: EventViewModel, watchType: String){
            val sp = App.instance.sharedPreferences
            if(sp.getBoolean("hasHuaweiWatch", true)){
                val event = Event(
                    App.instance.phoneDeviceUUID,
                    myDefaults.userId ?: "",
                    hasHuaweiWatch,
                    watchType,
                    "Android"
                )
                eventViewModel.sendEvent(event)
                sp.edit {
                    putBoolean("hasHuaweiWatch", false)
                }
            }
        }

        /**
         * Each first-play helper keeps its own key, so firstPlay, firstPlayStart,
         * firstPlayWithShots and firstPlayWithShotsUpdate are each sent once, in whatever order
         * they are first called.
         */
        fun sendFirstPlay(myDefaults: MyDefaults, eventViewModel: EventViewModel){
            val sp = App.instance.sharedPreferences
            if(sp.getBoolean("firstPlay", true)){
                val event = Event(
                    App.instance.phoneDeviceUUID,
                    myDefaults.userId ?: "",
                    firstPlay,
                    myDefaults.getEventStaticsWatchType(),
                    "Android"
                )
                eventViewModel.sendEvent(event)
                sp.edit {
                    putBoolean("firstPlay", false)
                }
            }
        }

        /**
         * The "firstPlayStart" key is separate from "firstPlay", so calling both sends two events.
         */
        fun sendFirstPlayStart(myDefaults: MyDefaults, eventViewModel: EventViewModel){
            val sp = App.instance.sharedPreferences
            if(sp.getBoolean("firstPlayStart", true)){
                val event = Event(
                    App.instance.phoneDeviceUUID,
                    myDefaults.userId ?: "",
                    firstPlayStart,
                    myDefaults.getEventStaticsWatchType(),
                    "Android"
                )
                eventViewModel.sendEvent(event)
                sp.edit {
                    putBoolean("firstPlayStart", false)
                }
            }
        }

        fun sendFirstPlayWithShots(myDefaults: MyDefaults, eventViewModel: EventViewModel){
            val sp = App.instance.sharedPreferences
            if(sp.getBoolean("firstPlayWithShots", true)){
                val event = Event(
                    App.instance.phoneDeviceUUID,
                    myDefaults.userId ?: "",
                    firstPlayWithShots,
                    myDefaults.getEventStaticsWatchType(),
                    "Android"
                )
                eventViewModel.sendEvent(event)
                sp.edit {
                    putBoolean("firstPlayWithShots", false)
                }
            }
        }

        /**
         * Same once-only pattern keyed by "firstPlayWithShotsUpdate"; it does not check whether
         * firstPlayWithShots was sent first.
         */
        fun sendFirstPlayWithShotsUpdate(myDefaults: MyDefaults, eventViewModel: EventViewModel){
            val sp = App.instance.sharedPreferences
            if(sp.getBoolean("firstPlayWithShotsUpdate", true)){
                val event = Event(
                    App.instance.phoneDeviceUUID,
                    myDefaults.userId ?: "",
                    firstPlayWithShotsUpdate,
                    myDefaults.getEventStaticsWatchType(),
                    "Android"
                )
                eventViewModel.sendEvent(event)
                sp.edit {
                    putBoolean("firstPlayWithShotsUpdate", false)
                }
            }
        }
        
        /**
         * The method name says SeeIapInSettings, but both the preference key and the event id use
         * openIapInSettings (1003). Renaming the key would make installs that already cleared the
         * old key send the event again.
         */
        fun sendSeeIapInSettings(myDefaults: MyDefaults, eventViewModel: EventViewModel){
            val sp = App.instance.sharedPreferences
            if(sp.getBoolean("openIapInSettings", true)){
                val event = Event(
                    App.instance.phoneDeviceUUID,
                    myDefaults.userId ?: "",
                    openIapInSettings,
                    myDefaults.getEventStaticsWatchType(),
                    "Android"
                )
                eventViewModel.sendEvent(event)
                sp.edit {
                    putBoolean("openIapInSettings", false)
                }
            }
        }

        /**
         * The wearEngine helpers each hold their own preference key, so the ok, device-zero,
         * connected, sensor and data steps are reported independently and each at most once.
         */
        fun sendWearEngineOk(myDefaults: MyDefaults, eventViewModel: EventViewModel){
            val sp = App.instance.sharedPreferences
            if(sp.getBoolean("wearEngineOk", true)){
                val event = Event(
                    App.instance.phoneDeviceUUID,
                    myDefaults.userId ?: "",
                    wearEngineOk,
                    myDefaults.getEventStaticsWatchType(),
                    "Android"
                )
                eventViewModel.sendEvent(event)
                sp.edit {
                    putBoolean("wearEngineOk", false)
                }
            }
        }

        fun sendWearEngineDeviceZero(myDefaults: MyDefaults, eventViewModel: EventViewModel){
            val sp = App.instance.sharedPreferences
            if(sp.getBoolean("wearEngineDeviceZero", true)){
                val event = Event(
                    App.instance.phoneDeviceUUID,
                    myDefaults.userId ?: "",
                    wearEngineDeviceZero,
                    myDefaults.getEventStaticsWatchType(),
                    "Android"
                )
                eventViewModel.sendEvent(event)
                sp.edit {
                    putBoolean("wearEngineDeviceZero", false)
                }
            }
        }

        fun sendWearEngineDeviceConnected(myDefaults: MyDefaults, eventViewModel: EventViewModel){
            val sp = App.instance.sharedPreferences
            if(sp.getBoolean("wearEngineDeviceConnected", true)){
                val event = Event(
                    App.instance.phoneDeviceUUID,
                    myDefaults.userId ?: "",
                    wearEngineDeviceConnected,
                    myDefaults.getEventStaticsWatchType(),
                    "Android"
                )
                eventViewModel.sendEvent(event)
                sp.edit {
                    putBoolean("wearEngineDeviceConnected", false)
                }
            }
        }

        /**
         * The sensor count is encoded into the event id, since Event has no field for it.
         */
        fun sendWearEngineSensorOk(myDefaults: MyDefaults, eventViewModel: EventViewModel, sensorSize: Int){
            val sp = App.instance.sharedPreferences

            // For example, sensorSize 0 gives 1026, 2 gives 1028, and 5 gives 1031, which the next
            // check clamps to 1029. Nothing clamps from below, so -1 gives 1025, the same id as
            // wearEngineDeviceConnected.
            var eventId = wearEngineSensorOk + sensorSize
            if(eventId > wearEngineSensorOk3) {
                eventId = wearEngineSensorOk3
            }
            // All sizes share the single "wearEngineSensorOk" key, so only the size seen on the
            // first call is ever reported; later calls compute an id and discard it.
            if(sp.getBoolean("wearEngineSensorOk", true)){
                val event = Event(
                    App.instance.phoneDeviceUUID,
                    myDefaults.userId ?: "",
                    eventId,
                    myDefaults.getEventStaticsWatchType(),
                    "Android"
                )
                eventViewModel.sendEvent(event)
                sp.edit {
                    putBoolean("wearEngineSensorOk", false)
                }
            }
        }

        fun sendWearEngineSensorHasData(myDefaults: MyDefaults, eventViewModel: EventViewModel){
            val sp = App.instance.sharedPreferences
            if(sp.getBoolean("wearEngineSensorHasData", true)){
                val event = Event(
                    App.instance.phoneDeviceUUID,
                    myDefaults.userId ?: "",
                    wearEngineSensorHasData,
                    myDefaults.getEventStaticsWatchType(),
                    "Android"
                )
                eventViewModel.sendEvent(event)
                sp.edit {
                    putBoolean("wearEngineSensorHasData", false)
                }
            }
        }

        /**
         * Once-only by the "login" key, so a later login under another userId on the same install
         * sends nothing. The userId used is the value MyDefaults holds at the moment of this call.
         */
        fun sendLogin(myDefaults: MyDefaults, eventViewModel: EventViewModel){
            val sp = App.instance.sharedPreferences
            if(sp.getBoolean("login", true)){
                val event = Event(
                    App.instance.phoneDeviceUUID,
                    myDefaults.userId ?: "",
                    login,
                    myDefaults.getEventStaticsWatchType(),
                    "Android"
                )
                eventViewModel.sendEvent(event)
                sp.edit {
                    putBoolean("login", false)
                }
            }
        }

        /**
         * Generic sender with no flag and no range check: any eventId is passed through as is, and
         * each call produces one event. This is the only helper here that can send ids without a
         * dedicated method.
         */
        fun send(myDefaults: MyDefaults, eventViewModel: EventViewModel, eventId: Int){
            val event = Event(
                App.instance.phoneDeviceUUID,
                myDefaults.userId ?: "",
                eventId,
                myDefaults.getEventStaticsWatchType(),
                "Android"
            )
            eventViewModel.sendEvent(event)
        }
    }

}
