/*
 * Wraps VersionCard as a LazyItemScope lambda for a lazy list item.
 */
package com.dranonex.badminton.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val versionCard: @Composable LazyItemScope.() -> Unit = { VersionCard() }
