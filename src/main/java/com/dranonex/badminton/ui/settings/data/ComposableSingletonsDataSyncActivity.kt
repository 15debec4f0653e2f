package com.dranonex.badminton.ui.settings.data

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Holds the back-arrow lambda as one shared value, so every reference reuses the same instance
 * rather than building a new lambda.
 */
object ComposableSingletonsDataSyncActivity {

    // White back arrow used as the navigation icon of the data sync screen
    internal val backArrowIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "返回",
            tint = Color.White
        )
    }
}
