/*
 * Holds one shared composable lambda that renders a rank-profile medal grid cell by passing the
 * item and the value 4 to MedalItemCard, so the same lambda instance is reused rather than
 * rebuilt.
 */
package com.dranonex.badminton.ui.profile

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dranonex.badminton.ui.home.medal.MedalItem
import com.dranonex.badminton.ui.home.medal.MedalItemCard

@Suppress(
  "UNUSED_PARAMETER", "FunctionName", "ClassName", "UNUSED_ANONYMOUS_PARAMETER", "DeprecatedCallableAddReplaceWith", "DEPRECATION", "RemoveRedundantQualifierName", "TestFunctionName", "LocalVariableName", "EnumEntryName", "PrivatePropertyName", "JoinDeclarationAndAssignment"
)
internal object `ComposableSingletons$RankProfileKt` {
  // Grid cell content for a medal in the rank profile
  internal val medalCell: @Composable BoxScope.(MedalItem) -> Unit = { item ->
    MedalItemCard(item, 4)
  }
}
