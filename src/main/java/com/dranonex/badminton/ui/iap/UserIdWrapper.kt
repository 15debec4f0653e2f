/*
 * Holds one mutable user id string, which starts out empty.
 */
package com.dranonex.badminton.ui.iap

class UserIdWrapper {
    var userId: String = ""
}
