/*
 * Shows a full-width column with a button at its top center; pressing the button sets a remembered
 * flag that adds a ModalBottomSheet filling the height, and dismissing the sheet clears that flag
 * so the sheet leaves the composition. The remembered sheet state is created outside the flag
 * check.
 */
package com.dranonex.badminton.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun PartialBottomSheet() {
    // This flag alone decides whether the sheet is composed, and remember keeps its value across
    // recompositions.
    var show by remember { mutableStateOf(false) }
    // Created outside the if block, so this state is kept while the sheet is hidden.
    val sheetState = rememberModalBottomSheetState()

    Column(
        Modifier
        .fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally) {
        Button(
            onClick = { show = true },
        ) {

        }

        if (show) {
            // Dismissing by swipe or scrim tap sets show to false, removing the sheet on the next
            // recomposition.
            ModalBottomSheet(
                onDismissRequest = { show = false },
                modifier = Modifier.fillMaxHeight(),
                sheetState = sheetState,
            ) {

            }
        }
    }
}
