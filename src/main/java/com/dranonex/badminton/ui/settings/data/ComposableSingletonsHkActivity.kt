package com.dranonex.badminton.ui.settings.data

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Screen readers announce the 返回 content description for this shared arrow. The white tint suits a
 * dark toolbar.
 */
object ComposableSingletonsHkActivity {

    // White back arrow used as the navigation icon of the Hk screen
    internal val backArrowIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "返回",
            tint = Color.White
        )
    }
}
