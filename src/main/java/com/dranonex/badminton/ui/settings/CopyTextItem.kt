/*
 * Shows the sheet's text as a clickable list item; tapping it puts the wear engine service's
 * logger lines on the system clipboard rather than the displayed text.
 */
package com.dranonex.badminton.ui.settings

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dranonex.badminton.App
import com.dranonex.badminton.ui.theme.settingTitle

@Composable
fun LazyItemScope.CopyTextItem(
    clipboardManager: ClipboardManager, sheetContent: MutableState<String>
) {
    Text(
        text = sheetContent.value,
        modifier = Modifier
            .padding(16.dp)
            .clickable {
                // When the service is null the tap does nothing; when loggers or content is null,
                // an empty string is still copied.
                App.getInstance().wearEngineService?.let {
                    // Each logger entry becomes one line, so entries "a" and "b" copy as "a\nb".
                    clipboardManager.setPrimaryClip(
                        ClipData.newPlainText(
                            "Copied Text", it.loggers?.content?.joinToString("\n") ?: ""
                        )
                    )
                }
            },
        color = settingTitle,
        fontSize = 16.sp
    )
}
