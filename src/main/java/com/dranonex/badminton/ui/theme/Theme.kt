/*
 * Wraps app content in a Material 3 theme and forces a dark status bar. The colour scheme comes
 * from the wallpaper on Android 12 and newer, or from the fixed dark and light schemes otherwise.
 * BadmintonTheme picks the scheme, sets the window's status bar colour and icon style after
 * composition, then hands the scheme and shared Typography to MaterialTheme.
 */
package com.dranonex.badminton.ui.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

private val DarkColorScheme = darkColorScheme(
    primary = Purple80,
    secondary = PurpleGrey80,
    tertiary = Pink80,

    )

private val LightColorScheme = lightColorScheme(
    primary = Color.Black,
    secondary = PurpleGrey40,
    tertiary = Pink40
)

@Composable
fun BadmintonTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit,
) {
    val colorScheme = when {
        // Branches are tried in order, so on API 31+ with dynamicColor on, darkTheme only picks
        // between the two dynamic variants.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    val view = LocalView.current
    // Edit mode is true in IDE layout previews, and the window setup is skipped there.
    if (!view.isInEditMode) {
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = darkBG.toArgb()//这里statusbar的背景色
            val controller = WindowCompat.getInsetsController(window, view)
            // False keeps status bar icons light, so they stay readable on the dark background in
            // both themes.
            controller.isAppearanceLightStatusBars = false //这里是statusbar的字体是否变为暗色
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
