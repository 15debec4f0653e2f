/*
 * Keeps one LazyItemScope lambda, created on first access to the object, that renders
 * PremiumFeatureCard as a lazy list item.
 */
package com.dranonex.badminton.ui.iap

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsPremiumFeatures2 {
 
    @Suppress("ktlint:standard:property-naming")
    internal val lambda1: @Composable (LazyItemScope.() -> Unit) = @Composable {
        PremiumFeatureCard()
    }
}
