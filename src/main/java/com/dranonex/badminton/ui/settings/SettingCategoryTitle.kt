/*
 * Two composables draw a bold 15sp settings category heading inside a padded row, and they differ
 * only in text colour: one uses the theme's settingCategoryTitle colour, the other white.
 */
package com.dranonex.badminton.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dranonex.badminton.ui.theme.settingCategoryTitle

/**
 * Places the title at the row's start with 10dp of start padding, 12dp above and 6dp below, so
 * consecutive headings keep the same spacing.
 */
@Composable
fun SettingCategoryTitle(
    title: String
){
    Row(
        modifier = Modifier.padding(start = 10.dp, end = 0.dp, top = 12.dp, bottom = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ){
        // The Text has no width modifier, so it wraps its content, and TextAlign.Center only
        // affects lines within that width; the fixed 25dp height can clip a title that wraps.
        Text(
           text = title,
           fontWeight = FontWeight.Bold,
           fontSize = 15.sp,
           color = settingCategoryTitle,
           textAlign = TextAlign.Center,
           modifier = Modifier
               .height(25.dp)
       )
    }
}

/**
 * Same layout as SettingCategoryTitle, for headings drawn in white.
 */
@Composable
fun SettingCategoryTitle1(
    title: String
){
    Row(
        modifier = Modifier.padding(start = 10.dp, end = 0.dp, top = 12.dp, bottom = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ){
        // Color.White replaces the themed colour; every other text setting matches the first
        // composable.
        Text(
           text = title,
           fontWeight = FontWeight.Bold,
           fontSize = 15.sp,
           color = Color.White,
           textAlign = TextAlign.Center,
           modifier = Modifier
               .height(25.dp)
       )
    }
}
