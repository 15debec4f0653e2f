/*
 * Shows the current user's ranking in one centered row: a label above the place number on the
 * left, a round profile picture in the middle, and the formatted score above the ranking unit on
 * the right. The place and score come from model.showRankingResponse, and the unit comes from
 * model.selectRankingUnit. The picture path is read from App.instance.myDefaults.
 */
package com.dranonex.badminton.ui.rank

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.dranonex.badminton.App
import com.dranonex.badminton.R
import com.dranonex.badminton.ui.viewModels.RankViewModel

@Composable
fun MyRank(model: RankViewModel){

    // Read again on every recomposition.
    val profileImagePath = App.instance.myDefaults.value.profileImagePath

    // The three children sit in a row, left to right, and each is centered vertically.
    Row(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Both texts start at the center of this fixed 60dp square, so the second is moved down
        // 20dp to sit below the label and not on top of it.
        Box(
            modifier = Modifier.width(60.dp).height(60.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "我的排名",
                modifier = Modifier.width(60.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(color = Color.White, fontSize = 13.sp),
            )
            // A null place is shown as "-1". For example, place 3 shows "3".
            Text(
                modifier = Modifier
                    .width(40.dp)
                    .offset(y = 20.dp),
                textAlign = TextAlign.Center,
                text = model.showRankingResponse.value.place?.toString()?:"-1",
                style = TextStyle(fontSize = 14.sp, color = Color.White)
            )
        }

        // Until profileImagePath finishes loading, the placeholder is drawn. If loading fails,
        // errorPainter is drawn, and it uses the same launcher resource.
        val errorPainter = painterResource(R.mipmap.ic_launcher4_foreground)
        // The padding sits outside the 70dp size, so the image takes 86dp of width. The clip comes
        // after the size, so the whole 70dp square is cut to a circle. Crop fills that circle
        // without stretching the picture.
        Image(
            painter = rememberAsyncImagePainter(
                model = profileImagePath,
                placeholder = painterResource(R.mipmap.ic_launcher4_foreground),
                error = errorPainter
            ),
            contentDescription = "Profile picture",
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .size(70.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
        )

        Box(
            modifier = Modifier.width(60.dp).height(60.dp),
            contentAlignment = Alignment.Center
        ) {
            // A null score is passed on as -1. The text shown is whatever getDisplayScore returns
            // for the model and that number.
            Text(
                text = getDisplayScore(model, model.showRankingResponse.value.score?:-1),
                modifier = Modifier.width(60.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(color = Color.White, fontSize = 14.sp),
            )
            // A leading space is added before the unit, which is drawn 20dp below the score.
            Text(
                modifier = Modifier
                    .width(60.dp)
                    .offset(y = 20.dp),
                textAlign = TextAlign.Center,
                text = " " + model.selectRankingUnit,
                style = TextStyle(fontSize = 11.sp, color = Color.Gray)
            )
        }
    }
}
