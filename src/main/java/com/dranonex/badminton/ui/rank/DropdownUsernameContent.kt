/*
 * Shows a string as a Text in a row. RankDropdownItemText builds a DropdownUsernameContent from
 * its string and invokes it with its own RowScope receiver.
 */
package com.dranonex.badminton.ui.rank

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class DropdownUsernameContent(private val username: String) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(username)
    }
}

/** Text of one entry of the ranking-period dropdown. */
@Composable
fun RowScope.RankDropdownItemText(s: String) = DropdownUsernameContent(s)(this)
