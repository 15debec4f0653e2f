package com.dranonex.badminton.ui.rank

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dranonex.badminton.ui.viewModels.RankViewModel

class RankLoadingItem(private val columnScope: ColumnScope, private val rankViewModel: RankViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Uses the ColumnScope overload via columnScope, whose default animations expand and
        // shrink vertically; visibility follows rankViewModel.isLoading.
        columnScope.AnimatedVisibility(visible = rankViewModel.isLoading.value){
        }
    }
}

/** The loading row at the top of RankScreen's list. */
@Composable
fun LazyItemScope.RankScreenLoadingItem(columnScope: ColumnScope, rankViewModel: RankViewModel) =
    RankLoadingItem(columnScope, rankViewModel)(this)
