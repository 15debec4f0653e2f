/*
 * Keeps log lines in memory, each suffixed with epoch milliseconds, until reset clears them.
 */
package com.dranonex.android.common.utils

import java.util.ArrayList

class MyLogger() {
    val content: ArrayList<String> = ArrayList();


    fun add(string: String) {
        content.add(string + " : " + System.currentTimeMillis())
    }

    fun reset() {
        content.clear()
    }
}
