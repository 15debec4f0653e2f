/*
 * Adapts StaticsMetricCard to a BoxScope slot by drawing one MetricItem as a card bound to the
 * stored view model.
 */
package com.dranonex.badminton.ui.statics

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.dranonex.badminton.BDWorkoutRecordViewModel
import com.dranonex.badminton.ui.home.MetricItem

class StaticsGridItem(private val model: BDWorkoutRecordViewModel) {
    @Composable
    fun BoxScope.Content(item: MetricItem){
        StaticsMetricCard(item, model)
    }
}
