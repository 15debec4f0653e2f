/*
 * Draws one drawable resource at a fixed 15dp height, tinted with the settingTitle1 theme colour.
 */
package com.dranonex.badminton.ui.settings.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dranonex.badminton.R
import com.dranonex.badminton.ui.theme.settingTitle1

@Composable
fun TowardsTheRight() {
    // With only the height set, the width follows the drawable's aspect ratio, and the tint
    // replaces its colours while keeping its transparency.
    Image(
        painter = painterResource(id = R.drawable.towards_the_right),
        contentDescription = "towards_the_right",
        modifier = Modifier.height(15.dp),
        colorFilter = ColorFilter.tint(settingTitle1)
    )
}
