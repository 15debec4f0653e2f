/*
 * Shows a player's rank profile. RankProfileScreen asks the activity's userViewModel to load the
 * user by id. It then lays out the avatar, name and level through RankProfile, a card of medal
 * items three per row, and a footnote naming the user's watch. The watch label comes from
 * getFixedWatchType, which turns the raw watchType string into a display name. All displayed
 * values are read from userViewModel.rankUser and userViewModel.medalItems during composition, so
 * the screen shows whatever those hold when it composes.
 */
package com.dranonex.badminton.ui.profile

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.dranonex.badminton.R
import com.dranonex.badminton.ui.home.medal.MedalTitle
import com.dranonex.badminton.ui.home.medalGridItems
import com.dranonex.badminton.ui.theme.medalTitleColor

@Composable
fun RankProfileScreen(userId: String) {
    Log.d("TAG", "allRecords ")
    val context = LocalContext.current
    // The screen must be hosted by RankProfileActivity; under any other context this cast throws
    // ClassCastException.
    val userViewModel = (context as RankProfileActivity).userViewModel

    // 使用LaunchedEffect获取用户
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the lookup is launched once when the screen enters composition and is
        // not relaunched on recomposition; the single id is wrapped in a one-element array.
        userViewModel.getUsersByUserId(arrayOf(userId) )
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF232446)) // 深色背景
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val profileImageUrl = userViewModel.rankUser.profileImageUrl
        val userName = userViewModel.rankUser.name

        val userLevel = userViewModel.rankUser.userLevel
        // The raw watchType is turned into a display name here, for the footnote at the bottom.
        val watchType = getFixedWatchType(userViewModel.rankUser.watchType)

        RankProfile(profileImageUrl,userName,userLevel)

        Spacer(modifier = Modifier.height(4.dp))

        MedalTitle("最佳成绩")
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(15.dp),  // 圆角
            backgroundColor =Color(0xFF252946),  // 背景色
            elevation =  0.dp  // 阴影高度
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 6.dp, vertical = 13.dp),  // 内边距
                contentPadding = PaddingValues(0.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp)
            ) {
                // Medal items are laid out three per row inside the card's LazyColumn.
                medalGridItems(userViewModel.medalItems, nColumns = 3, content = `ComposableSingletons$RankProfileKt`.medalCell)
            }
        }
        Column (
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            // The footnote prefixes the watch name, e.g. a raw "apple watch" ends up as "*来自Apple
            // Watch".
            Text(
                text = "*来自$watchType",
                style = TextStyle(
                    color = medalTitleColor,
                    fontSize = 15.sp
                )
            )
        }

    }
    }
/**
 * Maps a raw watch identifier to a display name. Only the exact lowercase "apple watch" gets the
 * capitalized form, and an empty string yields "未知手表". Anything else is cut at the first hyphen,
 * so "abc-123-x" gives "abc", and a value with no hyphen is returned whole.
 */
fun getFixedWatchType(watchType: String): String {
    if ("apple watch" == watchType){
        return "Apple Watch"
    }else if("" == watchType){
        //获取的是空的
        return "未知手表"
    } else{
        // A leading hyphen, as in "-x", makes parts[0] empty, so an empty label is returned.
        val parts =  watchType.split("-")
        if (parts.isNotEmpty()){
            return parts [0]
        } else
            return  watchType
    }
}


/**
 * Draws the centered header: a circular avatar loaded asynchronously from imageUrl, then the name
 * in white and the level as "Lv.<n>" in gray, e.g. level 5 shows "Lv.5".
 */
@Composable
fun RankProfile(imageUrl: String, userName : String, userLevel: Int) {
    // 顶部用户信息
    Column(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same logo15 drawable serves as both the loading placeholder and the error fallback,
        // so a slow load and a failed load look the same.
        val defaultImageResId = R.drawable.logo15      //兜底
        val placeholderResId = R.drawable.logo15
        val painter = painterResource(id = defaultImageResId)
        // Crop plus the CircleShape clip fills the 80dp square and trims it to a circle, so
        // non-square photos are cut rather than stretched.
        Image(
            //加载图片url，调用方 传过来
            painter = rememberAsyncImagePainter(
                model = imageUrl,
                placeholder = painterResource(id = placeholderResId ),
                error = painter
            ),
            contentDescription = "Profile picture",
            modifier = Modifier
                .padding(horizontal =  8.dp)
                .size(80.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.height(4.dp))
        // 用户名
        Text(
            userName,
            style = TextStyle(
                color = Color.White,
                fontSize = 18.sp,
            ),
        )
        Spacer(modifier = Modifier.height(4.dp))

        Text(
            "Lv.$userLevel",
            style = TextStyle(
                color = Color.Gray,
                fontSize = 15.sp
            )
        )
    }
}
