/*
 * Holds a single flag that stays false unless set.
 */
package com.dranonex.android.common.api

class ShowIapViewResponse{
    var showIap = false
}
