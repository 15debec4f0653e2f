/*
 * Lays out the sheet body as a 50 dp top gap followed by a lazy list that holds one copyable text
 * item.
 */
package com.dranonex.badminton.ui.settings

import android.content.ClipboardManager
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.SheetContent(
    sheetContent: MutableState<String>, clipboardManager: ClipboardManager
) {
    // The spacer sits outside the list, so it stays fixed while the list scrolls.
    Spacer(Modifier.height(50.dp))
    LazyColumn {
        item {
            // The clipboard manager and the text state are passed through unchanged.
            CopyTextItem(
                clipboardManager, sheetContent
            )
        }
    }
}
