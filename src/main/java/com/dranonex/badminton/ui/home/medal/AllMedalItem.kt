/*
 * Holds a shared array of media browser items that is always empty, kept in a companion object.
 */
package com.dranonex.badminton.ui.home.medal

import android.media.browse.MediaBrowser

class AllMedalItem {

    companion object {
        val items: Array<MediaBrowser.MediaItem> = emptyArray()
    }
}
