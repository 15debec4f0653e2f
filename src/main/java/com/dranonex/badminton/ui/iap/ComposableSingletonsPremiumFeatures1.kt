/*
 * Keeps one LazyItemScope lambda, created when the object is first accessed, that draws the 会员功能
 * heading through SettingCategoryTitle for use as a lazy list item.
 */
package com.dranonex.badminton.ui.iap

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dranonex.badminton.ui.settings.SettingCategoryTitle

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsPremiumFeatures1 {
 
    @Suppress("ktlint:standard:property-naming")
    internal val lambda1: @Composable (LazyItemScope.() -> Unit) = @Composable {
        SettingCategoryTitle("会员功能")
    }
}
