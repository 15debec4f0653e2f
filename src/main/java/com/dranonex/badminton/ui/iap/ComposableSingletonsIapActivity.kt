/*
 * Builds the activity's Compose content from three nested lambdas stored once in an object.
 * lambda3 applies BadmintonTheme around lambda2, lambda2 places lambda1 in a Surface, and lambda1
 * shows IapScreen, so the theme reaches everything below it.
 */
package com.dranonex.badminton.ui.iap

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranonex.badminton.ui.theme.BadmintonTheme
import com.dranonex.badminton.ui.theme.darkBG

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsIapActivity {
 
    @Suppress("ktlint:standard:property-naming")
    internal val lambda1: @Composable (() -> Unit) = @Composable {
        IapScreen()
    }

    @Suppress("ktlint:standard:property-naming")
    internal val lambda2: @Composable (() -> Unit) = @Composable {
        // Fills the whole screen with darkBG so no area outside IapScreen's own layout is left
        // unpainted.
        Surface(
            modifier = Modifier.Companion.fillMaxSize(),
            color = darkBG,
            content = lambda1,
        )
    }

    @Suppress("ktlint:standard:property-naming")
    internal val lambda3: @Composable (() -> Unit) = @Composable {
        BadmintonTheme(content = lambda2)
    }
}

/** IapActivity's content: the theme around a full-size surface holding IapScreen. */
@Composable
fun IapContent() = ComposableSingletonsIapActivity.lambda3()
