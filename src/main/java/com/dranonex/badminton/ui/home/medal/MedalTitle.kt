/*
 * Draws a bold section heading for medal lists and wraps MedalCard as a tile that does nothing on
 * tap.
 */
package com.dranonex.badminton.ui.home.medal

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dranonex.badminton.ui.home.MedalCard
import com.dranonex.badminton.ui.theme.medalTitleColor

@Composable
fun MedalTitle(title: String, modifier: Modifier = Modifier) {
    Text(
        text = title,
        modifier = modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
        color = medalTitleColor,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
}

// A medal tile with no tap action, padded by padding dp.
@Composable
fun MedalItemCard(item: MedalItem, padding: Int) {
    // The given padding sits outside MedalCard's own 8dp, and the empty onClick still leaves the
    // tile clickable.
    MedalCard(modifier = Modifier.padding(padding.dp), onClick = {}, item = item)
}
