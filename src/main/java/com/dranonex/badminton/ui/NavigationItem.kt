/*
 * Sealed set of navigation destinations, each a singleton object pairing a route string with an
 * icon and a Chinese display title, so a when over them can be exhaustive.
 */
package com.dranonex.badminton.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.rounded.BarChart
import androidx.compose.material.icons.rounded.Flag
import androidx.compose.material.icons.rounded.Whatshot
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * route and title are var, so changing them on a singleton is seen by every user.
 */
sealed class NavigationItem(var route: String, val icon: ImageVector, var title: String) {
    object Home : NavigationItem("Home", Icons.Rounded.Whatshot, "今日")
    object Rank : NavigationItem("Rank", Icons.Rounded.Flag, "排行")
    object Statics : NavigationItem("Statics", Icons.Rounded.BarChart, "统计")
    /**
     * The route is "Settings" while the object is named Setting, so route matching must use this
     * string.
     */
    object Setting : NavigationItem("Settings", Icons.Filled.Settings, "设置")
}
