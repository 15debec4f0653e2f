/*
 * Shows the Compose login screen inside the app theme, passing it two view models that are built
 * from the App instance through their factories.
 */
package com.dranonex.badminton.ui.settings.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import com.dranonex.badminton.App
import com.dranonex.badminton.ui.theme.BadmintonTheme
import com.dranonex.badminton.ui.theme.darkBG
import com.dranonex.badminton.ui.viewModels.SmsViewModel
import com.dranonex.badminton.ui.viewModels.SmsViewModelFactory
import com.dranonex.badminton.ui.viewModels.UserViewModel
import com.dranonex.badminton.ui.viewModels.UserViewModelFactory

class LoginActivity: ComponentActivity() {
    /**
     * The viewModels delegate creates this on first access and keeps it across configuration
     * changes; the cast throws ClassCastException if the application is not App.
     */
    private val smsViewModel: SmsViewModel by viewModels {
        SmsViewModelFactory(
            (this@LoginActivity.application as App)
        )
    }
    /**
     * Built the same way as smsViewModel, with its own factory.
     */
    private val userViewModel: UserViewModel by viewModels {
        UserViewModelFactory(
            (this@LoginActivity.application as App)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BadmintonTheme {
                // Fills the window, so any area LoginScreen leaves undrawn shows darkBG.
                Surface(modifier = Modifier.fillMaxSize(), color = darkBG) {
                    // LoginScreen ends this activity by calling finish through onBackPressed.
                    LoginScreen(onBackPressed = ::finish, smsViewModel, userViewModel)
                }
            }
        }
    }
}
