/*
 * Supplies a reusable composable that draws one padded, styled text line as the title of a column
 * layout.
 */
package com.dranonex.badminton.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dranonex.badminton.ui.theme.settingTitle

/**
 * The ColumnScope receiver means this lambda can only be invoked inside a column layout.
 */
internal val commonProblemSheetTitle:
  @Composable
  ColumnScope.() -> Unit =
  {
    Text(
      text = "",
      modifier = Modifier.padding(16.dp),
      color = settingTitle,
      fontSize = 16.sp
    )
  }
