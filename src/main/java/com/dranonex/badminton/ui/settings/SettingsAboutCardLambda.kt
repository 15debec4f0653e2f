/*
 * Wraps AboutSettingCard as a LazyItemScope lambda, ready to pass to a lazy list's item call.
 */
package com.dranonex.badminton.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val aboutSettingCard: @Composable LazyItemScope.() -> Unit = { AboutSettingCard() }
