package com.dranonex.badminton.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dranonex.badminton.App

// Set of Material typography styles to start with
val Typography = Typography(
    bodyLarge = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.5.sp
    )
)

/**
 * The tab labels' face, loaded from assets/fonts (R has no font class); the file is a copy of
 * DejaVu Serif kept under this name.
 */
val fontPlayFairDisplay by lazy { FontFamily(Font("fonts/playfair_display.ttf", App.instance.assets)) }
