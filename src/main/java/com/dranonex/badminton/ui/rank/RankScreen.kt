/*
 * Builds the ranking screen from a period dropdown, a category label bar and a lazy list, all
 * driven by the activity's RankViewModel. On first composition it clears the unit and requests the
 * daily duration ranking. After that, picking a category or a period each calls getRanking with
 * the user id and the new choice. The other half of the request is read back from the view model's
 * selectRankingPeriod or selectRankingType, so the two controls combine. The list reads
 * showRankingResponse, and getDisplayScore turns raw scores into text for the selected type.
 */
package com.dranonex.badminton.ui.rank

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dranonex.badminton.App
import com.dranonex.badminton.MainActivity
import com.dranonex.badminton.ui.LabelSelectorBar
import com.dranonex.badminton.ui.viewModels.RankViewModel

@Composable
fun RankScreen() {
    // The cast throws ClassCastException if this screen is hosted by any context other than
    // MainActivity. The view model is taken from the activity rather than created here.
    val activity = (LocalContext.current) as MainActivity
    val viewModel = activity.rankViewModel
    // The user id is read from the app-wide defaults and passed unchanged into every ranking
    // request on this screen.
    val userId = App.instance.myDefaults.value.userId
    // Keyed on Unit, so this runs when RankScreen enters composition and not on later
    // recompositions. The blank unit matches the duration category at index 0.
    LaunchedEffect(Unit) {
        viewModel.selectRankingUnit = ""
        viewModel.getRanking(userId, "duration", "Day")
    }
    Column {
        RankDropDownMenu(viewModel)
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The click index selects both the unit from the array below and the type from
            // rankingTypes, so both must keep the order of the four labels. For example, index 1
            // sets "km/h" and requests rankingTypes[1] for the current period.
            LabelSelectorBar(
                labelItems = listOf("时长", "最大拍速", "杀球", "挥拍"),
                labelHorizontalPadding = 12.dp,
                labelVerticalPadding = 8.dp,
                backgroundColor = Color(0xFF116596),
                selectedBackgroundColor = Color(0xFF112A39),
                textColor = Color(0xFF333333),
                selectedTextColor = Color(0xFFD8D1D1),
                roundedCornerShapeSize = 14.dp,
                height = 18.dp,
                labelTextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold),
                onClick = { index ->
                    Log.d("TAG", "hahah $index")
                    //更新当前排行的类型和单位
                    viewModel.selectRankingUnit =
                        arrayOf(
                            "", "km/h", "次", "次"
                        )[index]
                    viewModel.getRanking(
                        userId,
                        viewModel.rankingTypes[index],
                        viewModel.selectRankingPeriod
                    )
                }
            )
        }
        LazyColumn(contentPadding = PaddingValues(4.dp)) {
            item {
                // The enclosing Column scope is passed in explicitly, since inside LazyColumn's
                // item block the receiver is the lazy item scope.
                RankScreenLoadingItem(this@Column, viewModel)
            }
            item {
                RankScreenMyRankItem(viewModel)
            }
            // Reading the state here makes the list recompose when a new ranking arrives.
            val detail = viewModel.showRankingResponse.value.rankingDetail
            // One RankDetailItem is emitted per record. An empty detail list leaves only the
            // loading item and the user's own rank item.
            items(detail) { record ->
                // 排行榜列表
                RankDetailItem(record, viewModel, activity)
            }
        }
    }
}

/**
 * For duration, seconds become hours and minutes, and leftover seconds are dropped. For example,
 * 3725 gives 3725/3600 = 1h and 3725%3600 = 125, 125/60 = 2m, so the result is "1h 2m". Other
 * types show the bare integer with no unit appended here.
 */
fun getDisplayScore(viewModel: RankViewModel, score: Int) =
    if (viewModel.selectRankingType == "duration") {
        "${score / 3600}h ${score % 3600 / 60}m"
    } else {
        score.toString()
    }

@Composable
fun RankDropDownMenu(rankViewModel: RankViewModel) {
    val userId = App.instance.myDefaults.value.userId
    // The selected period index is remembered only while this composable stays in composition, so
    // it starts again at 0 (day) on re-entry, matching the daily request made by RankScreen.
    var itemPosition by remember {
        mutableStateOf(0)
    }
    var isDropDownExpanded by remember {
        mutableStateOf(false)
    }
    val list = listOf("日排行", "周排行", "月排行")
    Column(
        modifier = Modifier.height(50.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Box {
            // Clicking anywhere on the label and arrow row opens the menu. Dismissing the menu or
            // picking an item closes it again.
            Row(//按钮点击
                modifier = Modifier.clickable(onClick = {
                    isDropDownExpanded = true
                }),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = list[itemPosition],
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 1.dp,
                        bottom = 12.dp
                    ),
                    color = Color(0xFF2278A6),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Image(
                    imageVector = Icons.Rounded.ArrowDropDown,
                    contentDescription = "DropDown Icon",
                    colorFilter = ColorFilter.tint(color = Color.White)
                )
            }
            DropdownMenu(
                expanded = isDropDownExpanded,
                onDismissRequest = {
                    isDropDownExpanded = false
                }
            ) {
                // The position in list also indexes rankingPeriods, so the day, week and month
                // order must match. The current ranking type is kept and only the period changes.
                list.forEachIndexed { index, s ->
                    DropdownMenuItem(
                        onClick = {
                            isDropDownExpanded = false
                            itemPosition = index
                            rankViewModel.getRanking(
                                userId,
                                rankViewModel.selectRankingType,
                                rankViewModel.rankingPeriods[index]
                            )
                        }
                    ) {
                        RankDropdownItemText(s = s)
                    }
                }
            }
        }
    }
}
