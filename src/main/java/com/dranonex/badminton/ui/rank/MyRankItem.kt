package com.dranonex.badminton.ui.rank

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dranonex.badminton.ui.viewModels.RankViewModel

/**
 * Lazy-list item that renders MyRank and ignores the LazyItemScope receiver.
 */
class MyRankItem(private val rankViewModel: RankViewModel): @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        MyRank(rankViewModel)
    }
}
