/*
 * Builds the fixed Compose parts of the in-app purchase screen: a card listing pro features, a
 * purchase notice, and a sideways-scrolling strip of review cards. All text and icons are
 * hard-coded inside the functions. CardItem is the only one that takes parameters, and
 * HorizontalCardList calls it once per review. Card colors and text sizes come from the shared
 * theme values.
 */
package com.dranonex.badminton.ui.iap

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dranonex.badminton.R
import com.dranonex.badminton.ui.theme.proCardBG
import com.dranonex.badminton.ui.theme.proColor
import com.dranonex.badminton.ui.theme.settingsCardBG
import com.dranonex.badminton.ui.theme.settingsCardContentSize

@Composable
fun ProFeatures(){
    // Each pair maps a drawable resource id to its label. The list order is the display order,
    // from top to bottom.
    val features = listOf(
        R.drawable.backup_24px to "数据永久存储和同步",
        R.drawable.ssmash to "杀球速度分布",
        R.drawable.bar_chart_24px to "运动趋势和分析",
        R.drawable.social_leaderboard_24px to "解锁富有特色定期更新的羽球勋章",
        R.drawable.flag_24px to "排行榜昵称等金色显示",
        R.drawable.all_inclusive_24px to "未来新功能"
    )
    Card(
        backgroundColor = proCardBG,
        shape = RoundedCornerShape(12.dp),
        elevation = 0.dp,
        modifier = Modifier.fillMaxWidth()
    ){
        Column(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment =  Alignment.Start
        ){
            features.forEach {
                // Rows have a fixed 30dp height with a 25dp icon, so each feature takes one line.
                // The icon is tinted with proColor to match the label text.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth().height(30.dp),
                ){
                    Image(
                        painter = painterResource(id = it.first),
                        contentDescription = "DropDown Icon",
                        modifier = Modifier.height(25.dp),
                        colorFilter = ColorFilter.tint(color = proColor)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = it.second,
                        color = proColor,
                        fontSize = settingsCardContentSize
                    )
                    // Takes up the leftover width so the icon and label stay pinned to the start
                    // of the row.
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

@Composable
fun IapPrivacy(){

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.padding(12.dp)
    ){
        // Plain notice text in gray at 11sp, which is smaller than the feature labels. The
        // surrounding column centers it horizontally.
        Text("确认购买并支付后，会员将绑定用户ID和手机号。会员无法赠送和转移，暂时不支持会员跨平台同步。现在只有永久会员，现在处于早鸟优惠期，未来随着新功能的增加也会涨价。",color = androidx.compose.ui.graphics.Color.Gray, fontSize = 11.sp)

    }

}




@Composable
fun HorizontalCardList() {
    // Each Triple holds a title, a review body and a reviewer name, and the loop below
    // destructures them in that order.
    val cardData = listOf(
        Triple("羽球人必备 好球app",
"数据很全面，期待后续更多功能，能最好能互动",
            "用户甲"),
        Triple("好评",
            "数据非常详细，希望做大做强！",
            "用户乙"),
        Triple("好用，会推给身边羽球人",
            "好用，记录数据，会推给身边羽球人",
            "用户丙"),
        Triple("挺不错的app",
"""功能挺丰富的羽球App，已经推荐了很多朋友安装使用！但还有几点建议，希望采纳，越做越好：

1、增加心率显示，查看心率维持状态，有助于了解自己情况；

2、手表戴右手腕比较影响发挥，突发奇想可以买个iwatch臂带，像国家队运动员一样戴右手大臂上，不影响发挥，但担心数据不准确，建议程序员开发研究此选项，精准记录数据；

3、目前登陆会员选项比较难懂，已经注册了的会员，在其他苹果设备登陆会员，还要重新设置头像名字才能登陆么？包括绑定手机验证码也收不到！

希望越做越好吧！"""
            ,"SampleUser"))

    // The scroll modifier comes before padding, so the 8dp padding belongs to the scrolled content
    // and moves with the cards. Four 280dp cards plus three 16dp gaps make 1168dp of content,
    // which is far wider than a phone screen.
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()) // 启用水平滚动
            .padding(8.dp)
    ) {
        // Reads indices 0 through 3, so cardData must hold at least four entries. Any entries
        // beyond the fourth are not shown.
        for (i in 0..3) {
            val (title, content,name) = cardData[i]
            CardItem(title, content,name)
        }
    }
}

@Composable
fun CardItem(title: String, content: String,name:String) {

    // Clip comes before background so the fill takes the rounded shape. Padding comes after so the
    // 8dp inset sits inside the colored area rather than around it.
    Box(
        modifier = Modifier
            .width(280.dp)
            .height(180.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(settingsCardBG)
            .padding(8.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // SpaceBetween spreads the three children over the fixed 180dp height: stars at the top,
        // title and body in the middle, and the name at the bottom.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Always draws five stars, because no rating is part of the card data.
                repeat(5) {
                    Text(
                        text = "★",
                        color = Color(0xFFFFD700),
                        fontSize = 16.sp
                    )
                }
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(8.dp))

                // maxLines = 2 cuts off long reviews, so the multi-paragraph fourth entry shows
                // only its first two lines.
                Text(
                    text = content,
                    style = MaterialTheme.typography.bodyMedium,
                    color = Color.Gray,
                    maxLines = 2,
                )

            }
            // 底部的用户信息行
            Text(
                modifier = Modifier.align(Alignment.End),
                text = name,
                style = MaterialTheme.typography.bodySmall,
                color = Color.Gray,
            )
        }



    }
}
/**
 * Renders HorizontalCardList alone, with no wrapper and no arguments.
 */
@Composable
fun testUser(){
    HorizontalCardList()
}
