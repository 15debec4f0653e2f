/*
 * Exposes a Date's epoch milliseconds as a timestamp property.
 */
package com.dranonex.android.common.db

import java.util.Date

val Date.timestamp : Long
    get() = this.time
