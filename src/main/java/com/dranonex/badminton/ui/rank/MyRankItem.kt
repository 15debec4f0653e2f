/*
 * Shows the MyRank composable for a RankViewModel as a row of a lazy list. RankScreenMyRankItem
 * builds a MyRankItem on each call and invokes it with its LazyItemScope receiver.
 */
package com.dranonex.badminton.ui.rank

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dranonex.badminton.ui.viewModels.RankViewModel

class MyRankItem(private val rankViewModel: RankViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MyRank(rankViewModel)
    }
}

/** The own-rank row of RankScreen's list. */
@Composable
fun LazyItemScope.RankScreenMyRankItem(rankViewModel: RankViewModel) = MyRankItem(rankViewModel)(this)
