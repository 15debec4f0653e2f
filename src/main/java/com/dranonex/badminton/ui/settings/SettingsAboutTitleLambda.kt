/*
 * Wraps SettingCategoryTitle with a fixed label as a lambda for a lazy list item.
 */
package com.dranonex.badminton.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val aboutCategoryTitle: @Composable LazyItemScope.() -> Unit = { SettingCategoryTitle("关于") }
