/*
 * Shows the account screen as a Compose activity. It builds two view models from the application
 * object and passes them, with a close callback, to AccountScreen inside the app theme on a
 * full-screen dark surface.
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

class AccountActivity: ComponentActivity() {

    /**
     * Created lazily on first access through the factory and kept across configuration changes;
     * the cast needs the running Application to be App, or it throws ClassCastException.
     */
    private  val smsViewModel: SmsViewModel by this.viewModels(factoryProducer = {
            SmsViewModelFactory((application as App))
        })

    /**
     * Scoped the same way as the SMS view model, so a recreated activity gets the same instance
     * back.
     */
    private val userViewModel: UserViewModel by this.viewModels(factoryProducer = {
        UserViewModelFactory((application as App))
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BadmintonTheme {
                // fillMaxSize with darkBG paints the whole window behind AccountScreen.
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = darkBG,

                ) {
                        // The later arguments are positional, so onBackPressed must remain
                        // AccountScreen's first parameter. Closing calls finish() and returns to
                        // the previous screen.
                        AccountScreen(
                            onBackPressed = {
                                finish()
                            },
                            smsViewModel,
                            userViewModel
                        )
                }
            }
        }
    }
}
