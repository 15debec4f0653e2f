/*
 * Mutable holder for a notice, with empty-string or zero defaults for every field.
 */
package com.dranonex.android.common.api

class NoticeResponse {
    var id = ""
    var type = ""
    var title = ""
    var content = ""
    var fromVersion = ""
    var toVersion = ""
    var latestVersion = ""
    var startTime: Long = 0
    var endTime: Long = 0
}
