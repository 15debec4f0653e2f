/*
 * Shows the terms screen full-size in the app theme on a darkBG surface. The activity reads a URL
 * from its launching intent and passes it to TermsScreen with a fixed text argument.
 */
package com.dranonex.badminton.ui.onboard

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import com.dranonex.badminton.ui.theme.BadmintonTheme
import com.dranonex.badminton.ui.theme.darkBG

class TermsActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Starts empty so TermsScreen still gets a string when the activity has no intent.
        var url = ""


        if (intent != null) {
            url = intent.getStringExtra("url").toString()
        }


        setContent {
            BadmintonTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = darkBG
                ) {
                    // The lambda lets TermsScreen close this activity by calling finish().
                    TermsScreen(url, "    协议内容", {
                        finish()
                    })
                }
            }
        }
    }
}
