/*
 * Opens RankProfileActivity for one ranking record when invoked, passing the record's id under the
 * "userId" extra.
 */
package com.dranonex.badminton.ui.rank

import android.content.Context
import android.content.Intent
import com.dranonex.android.common.api.RankingDetailRecord
import com.dranonex.badminton.MainActivity
import com.dranonex.badminton.ui.profile.RankProfileActivity

/**
 * The context must be a MainActivity, because invoke casts it and throws ClassCastException for
 * any other Context.
 */
class OpenRankProfileAction(private val context: Context, private val item: RankingDetailRecord): () -> Unit{
    override fun invoke() {
        val intent = Intent(context, RankProfileActivity::class.java)
        intent.putExtra("userId", item.id)
        (context as MainActivity).startActivity(intent)
    }
}
