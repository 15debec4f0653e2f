package com.dranonex.badminton

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.dranonex.badminton.ui.MainScreen
import com.dranonex.badminton.ui.theme.BadmintonTheme

/**
 * One nav controller, kept across recompositions by rememberNavController, is handed to MainScreen
 * inside a full-screen surface.
 */
internal val mainScreenSurface: @Composable () -> Unit =
    @Composable {
        // A surface container using the 'background' color from the theme
        val navController: NavHostController = rememberNavController()
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
        ) {
            MainScreen(navController)
        }
    }

internal val themedMainScreen: @Composable () -> Unit =
    @Composable {
        // mainScreenSurface runs inside BadmintonTheme, so the background color it reads from
        // MaterialTheme comes from this theme.
        BadmintonTheme {
            mainScreenSurface()
        }
    }

/**
 * The app's root content, as MainActivity sets it: BadmintonTheme around MainScreen.
 */
@Composable
fun HiAppMenu() = themedMainScreen()
