/*
 * Lays out one ranking row from a RankingDetailRecord: a round picture loaded by Coil, the name,
 * then the score followed by the view model's current unit. The click handler is built from the
 * host MainActivity and the record. The score text comes from getDisplayScore, so the row follows
 * whatever unit and score format the view model currently selects.
 */
package com.dranonex.badminton.ui.rank

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.dranonex.android.common.api.RankingDetailRecord
import com.dranonex.badminton.MainActivity
import com.dranonex.badminton.R
import com.dranonex.badminton.ui.viewModels.RankViewModel

/**
 * One row of the ranking list: picture, name, score and unit. A tap opens that player's profile.
 */
@Composable
fun RankDetailItem(record: RankingDetailRecord, viewModel: RankViewModel, activity: MainActivity) {
    // Padding comes after clickable, so the touch area covers the whole row, padding included.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = OpenRankProfileAction(activity, record))
            .padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same logo drawable stands in while the picture loads and when loading fails. Crop
        // plus the circle clip fill the 44 dp circle without distortion.
        Image(
            painter = rememberAsyncImagePainter(
                model = record.profileImageUrl,
                placeholder = painterResource(R.drawable.logo15),
                error = painterResource(R.drawable.logo15)
            ),
            contentDescription = "Profile picture",
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.width(12.dp))
        // Weight 1 gives the name all the width the picture and score leave, which pushes the
        // score to the row's end.
        Text(
            text = NameFix.fixLongName(record.name),
            modifier = Modifier.weight(1f),
            style = TextStyle(color = Color.White, fontSize = 15.sp),
        )
        // The unit follows the displayed score after one space, so a display score of 1200 with
        // unit "pts" reads "1200 pts".
        Text(
            text = getDisplayScore(viewModel, record.score) + " " + viewModel.selectRankingUnit,
            style = TextStyle(color = Color.White, fontSize = 14.sp),
        )
    }
}
