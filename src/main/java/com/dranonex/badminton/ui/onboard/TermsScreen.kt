package com.dranonex.badminton.ui.onboard

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.dranonex.badminton.ui.settings.activity.SettingsPageTitle

/**
 * An agreement page: a title row with a close arrow, and the page at url below it.
 */
@Composable
fun TermsScreen(url: String, title: String, onClose: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        SettingsPageTitle(title, onClose)
        // Links inside the page open in this view rather than in a browser.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    webViewClient = WebViewClient()
                    loadUrl(url)
                }
            },
            modifier = Modifier.fillMaxSize()
        )
    }
}
