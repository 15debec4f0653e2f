/*
 * Builds the in-app purchase screen in Jetpack Compose. IapScreen collects the pro-membership flag
 * from app.iapManager.proActive and stacks the promotional sections in a scrolling list. It
 * overlays PurchaseButton at the bottom-right corner. The flag flows down as a plain Boolean: the
 * header and the button use it to switch their wording, and the list uses it to hide the ObtainWay
 * section for members. ProductButton separately collects app.iapManager.proPrice for its price
 * label. PurchaseButton reads the user id from app.myDefaults and hands payment off to the hosting
 * IapActivity.
 */
package com.dranonex.badminton.ui.iap

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dranonex.android.common.db.MyDefaults
import com.dranonex.badminton.App
import com.dranonex.badminton.R
import com.dranonex.badminton.ui.theme.proColor
import com.dranonex.badminton.ui.theme.settingTitle
import com.dranonex.badminton.ui.theme.settingsCardContentSize

@Composable
fun IapScreen() {
    val context = LocalContext.current
    val app = App.instance
    // Starts as false until the proActive flow emits, so the first frame renders the non-member
    // layout, including ObtainWay. The screen then recomposes when the real status arrives.
    val isProActive by app.iapManager.proActive.collectAsState(false)

    Box (
        modifier = Modifier.fillMaxSize()
    ) {
        // Sections appear top to bottom in the order of the item blocks, and each block is one
        // lazily composed entry. To add or move a section, insert an item block at the wanted
        // position.
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp))
        {
            item {
                ProFeatureHeaders(isProActive)
            }
            item {
                IntroText()
            }
            item {
                VipComment()
            }
            item {
                ComHistoryPos()
            }
            // 非会员才显示获取方式
            if(!isProActive) {
                item {
                    ObtainWay()
                }
            }
            item {
                ProductAd()
            }
            item {
                NeedHelp()
            }
            item {
                SponsorMe()
            }
        }
        // 使用 Modifier.align() 将其对齐到右下角，并通过 offset 将其部分移动到边框外部
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)  // 对齐到父容器的右下角
                .offset(x = 8.dp, y = (-8).dp)  // 右侧超出边框 8.dp，并上移 8.dp
                .padding(horizontal = 8.dp, vertical = 2.dp)  // 内容内边距
        ) {

            // Declared after the LazyColumn inside the same Box, so the button is drawn on top of
            // the list rather than taking space in it. List content near the bottom can therefore
            // sit underneath it.
            PurchaseButton(isProActive)
        }
    }

}

/**
 * Shows a tinted logo above a title row framed by two wheat images; isPro only swaps the title
 * between the member and non-member wording.
 */
@Composable
fun ProFeatureHeaders(isPro: Boolean) {
    Column (
        modifier = Modifier
                .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top) {
            Image(
                painter = painterResource(R.drawable.logo15),
                contentDescription = "DropDown Icon",
                modifier = Modifier
                    .height(130.dp)
                    .width(130.dp),
                colorFilter = ColorFilter.tint(proColor)
            )
        }
        Spacer(modifier = Modifier.width(8.dp))

        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top) {
            Image(
                painter = painterResource(R.drawable.wheat_left),
                contentDescription = "DropDown Icon",
                modifier = Modifier.height(55.dp),
                colorFilter = ColorFilter.tint(Color.Green)
            )
            // wrapContentWidth keeps this column only as wide as its text, so the two wheat images
            // sit right beside it and the centered Row centers the whole group.
            Column(modifier = Modifier.wrapContentWidth(),
                horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = if(isPro) "已是会员" else "好球会员",
                    color = proColor,
                    fontSize = 36.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "更专业的羽球功能",
                    color = Color.DarkGray,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // wheat
            Image(
                painter = painterResource(R.drawable.wheat_right),
                contentDescription = "DropDown Icon",
                modifier = Modifier.height(55.dp),
                colorFilter = ColorFilter.tint(Color.Green)
            )
        }
    }
}

/**
 * Centers a single ProductButton horizontally across the full available width.
 */
@Composable
fun ProductSelectArea() {
    Row(modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        ProductButton()
    }
}

@Composable
fun ProductButton() {
    val app = App.instance
    // 298 is shown until proPrice emits; after that, the live value replaces it in the bold price
    // label.
    val proPrice by app.iapManager.proPrice.collectAsState(298)
    Box {

        Card(
            elevation = 0.dp,
            modifier = Modifier
                .width(180.dp)
                .width(130.dp)
                .border(1.dp, color = proColor, shape = RoundedCornerShape(12.dp)),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = Color.Unspecified,  // 背景颜色
        ) {
            Column(modifier = Modifier
                .padding(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = "永久会员",
                    color = settingTitle,
                    fontSize = settingsCardContentSize
                )

                // Interpolates the collected price, so an emitted 298 renders as ¥298.
                Text(
                    text = "¥${proPrice}",
                    color = proColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "¥268",
                    color = proColor,
                    fontSize = 14.sp,
                    textDecoration = TextDecoration.LineThrough
                )
                Text(
                    text = "早鸟价(限时)",
                    color = proColor,
                    fontSize = 14.sp,
                )
                Spacer(modifier = Modifier.weight(1f))
            }
        }

        // 分类标签
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)  // 对齐到父容器的右上角
                .offset(x = 8.dp, y = (-8).dp)  // 右侧和顶部部分超出边框 8.dp
                .background(Color(200, 123, 123, 255), RoundedCornerShape(8.dp))  // 背景色
                .padding(horizontal = 8.dp, vertical = 2.dp)  // 内容内边距
        ) {
            // This badge Box is aligned to the TopEnd of the outer Box and offset 8.dp right and
            // 8.dp up, so it overlaps the card's top-right corner instead of sitting inside it.
            Text(
                text = "半桶球的价格",
                color = Color.White,
                fontSize = 10.sp
            )
        }
    }
}

/**
 * Shows a card with one rounded pay button; isPro only changes the label text. A click reads the
 * current userId from the collected myDefaults and passes it to IapActivity.launchWXPay.
 */
@Composable
fun PurchaseButton(isPro: Boolean) {
    val context = LocalContext.current
    val app = App.instance
    // Until app.myDefaults emits, a default-constructed MyDefaults is used, so a click before the
    // first emission passes that object's userId.
    val myDefaults by app.myDefaults.collectAsState(MyDefaults())

    Card(
        elevation = 0.dp,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = Color.Unspecified,  // 背景颜色
    ) {

        Column (modifier = Modifier
            .padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {


            // The click handler casts LocalContext to IapActivity, so this composable must be
            // hosted inside an IapActivity; in any other context, pressing the button throws
            // ClassCastException.
            Button(
        onClick = {
            val uid = myDefaults.userId
            (context as IapActivity).launchWXPay(uid)
        },
        modifier = Modifier.height(48.dp).width(200.dp),
        shape = RoundedCornerShape(30.dp, 30.dp, 30.dp, 30.dp),  // 圆角按钮形状
        colors = ButtonDefaults.buttonColors(
            containerColor = proColor,      // 填充颜色
            contentColor = Color.White // 文本颜色
        ),
    ) {
        Text(
            text = if(isPro) "已经是会员" else "微信支付"
        )
    }
        }
        }


}

@Composable @Preview
fun IapScreenPreview() {
    // Renders IapScreen unchanged, so the preview goes through App.instance and its iapManager
    // just as the real screen does.
    IapScreen()
}
