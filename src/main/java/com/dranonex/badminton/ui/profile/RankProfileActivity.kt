package com.dranonex.badminton.ui.profile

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
import com.dranonex.badminton.ui.viewModels.UserViewModel
import com.dranonex.badminton.ui.viewModels.UserViewModelFactory

/**
 * Shows the profile of the player whose id comes in the "userId" extra (a tap on a ranking row).
 * RankProfileScreen reads userViewModel from this activity.
 */
class RankProfileActivity : ComponentActivity() {
    val userViewModel: UserViewModel by viewModels {
        UserViewModelFactory(application as App)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userId = intent?.getStringExtra("userId") ?: ""

        setContent {
            BadmintonTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = darkBG) {
                    RankProfileScreen(userId)
                }
            }
        }
    }
}
