/*
 * Wraps TabTitleIcon with a fixed label as a single top-level lambda for a lazy list item.
 */
package com.dranonex.badminton.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dranonex.badminton.ui.TabTitleIcon

internal val tabTitleIcon: @Composable LazyItemScope.() -> Unit = { TabTitleIcon("设置") }
