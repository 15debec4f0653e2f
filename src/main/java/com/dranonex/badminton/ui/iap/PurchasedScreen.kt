/*
 * Shows the same single premium-feature card as PremiumFeatures, inside the same padded LazyColumn
 * with a small leading spacer, and keeps no state.
 */
package com.dranonex.badminton.ui.iap

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PurchasedScreen() {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
    ) {
        item {
            Spacer(Modifier.width(4.dp))
        }
        item {
            // The shared card means any change to the feature rows shows up on both screens.
            PremiumFeatureCard()
        }
    }
}
