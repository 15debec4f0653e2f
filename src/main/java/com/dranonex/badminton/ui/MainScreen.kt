/*
 * Builds the app's main screen: a Scaffold whose bottom bar holds a four-tab navigation bar and
 * whose content area hosts the navigation graph, plus a centered floating button that starts and
 * ends a badminton workout. MainScreen reads the current route from the shared NavHostController,
 * BottomNavigationBar navigates on that same controller, and Navigations maps each NavigationItem
 * route to its screen. The button appears only on the "Home" route while the stored mode is
 * "phone". Each press flips a local recording flag and sends a start or end intent to MainService,
 * and a start press may also open a permission dialog handled by MainActivity.
 */
package com.dranonex.badminton.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import com.dranonex.android.common.db.MyDefaults
import com.dranonex.badminton.App
import com.dranonex.badminton.MainActivity
import com.dranonex.badminton.MainService
import com.dranonex.badminton.ui.home.HomeScreen
import com.dranonex.badminton.ui.home.UserNoticeAndAgreeDialog
import com.dranonex.badminton.ui.rank.RankScreen
import com.dranonex.badminton.ui.settings.SettingsScreen
import com.dranonex.badminton.ui.statics.StaticsScreen
import com.dranonex.badminton.ui.theme.darkBG
import com.dranonex.badminton.ui.theme.darkCyan
import com.dranonex.badminton.ui.theme.darkNvBG
import com.dranonex.badminton.ui.theme.endColor
import com.dranonex.badminton.ui.theme.Gray60
import com.dranonex.badminton.ui.theme.fontPlayFairDisplay

@Composable
fun MainScreen(navController: NavHostController){
    // currentBackStackEntryAsState recomposes this screen on every navigation, so currentRoute and
    // the button's visibility follow the destination being shown.
    val navBackStackEntry = navController.currentBackStackEntryAsState().value
    val currentRoute = navBackStackEntry?.destination?.route
    // This compares against the literal "Home" rather than NavigationItem.Home.route, so the
    // button shows only if that route string is exactly "Home".
    val isFabRequired = currentRoute == "Home" // 根据路由判断是否显示FAB

    // 0: idle, 1: workout in progress
    val isBtnRecording = remember { mutableStateOf(0) }
    val context = LocalContext.current
    val showDialog = remember { mutableStateOf(false) }

    // Until the flow emits, a default MyDefaults() is used, so the mode check first runs against
    // that default's mode.
    val myDefaults by App.instance.myDefaults.collectAsState(initial = MyDefaults())

    Scaffold (
        bottomBar = {
            BottomAppBar(
                tonalElevation = 0.dp,
                contentPadding = PaddingValues(0.dp),
                windowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
            ) {
                BottomNavigationBar(navController)
            }
        },
        floatingActionButton = {
            if (isFabRequired && myDefaults.mode == "phone") {
                // The y offset of 42dp pushes the centered button down so it overlaps the bottom
                // bar.
                FloatingActionButton(
                    onClick = {
                        if (isBtnRecording.value == 0) {
                            // 检查用户是否同意隐私协议
                            val sharedPreferences = context.getSharedPreferences("app_constants", Context.MODE_PRIVATE)
                            // A missing key reads as false, so users who have not agreed to the
                            // privacy terms skip the permission check entirely.
                            val agreedPrivacy = sharedPreferences.getBoolean("agreedPrivacy", false)
                            if (agreedPrivacy) {
                                //如果前台服务/忽略电池优化权限 没有授予，则弹出提示
                                if(!(context as MainActivity).ifForegroundAndBatteryOptimizePermissionsGranted()){
                                    showDialog.value = true
                                }
                            }
                            // The flag is set and the service started on the same click whether or
                            // not the dialog was just shown.
                            isBtnRecording.value = 1
                            val svcIntent = Intent(context, MainService::class.java)
                            // The start and end branches send identical intents except for the
                            // "workoutState" value, "start" or "end".
                            svcIntent.putExtra("workoutState", "start")
                            svcIntent.putExtra("workoutType", "badminton")
                            context.startService(svcIntent)
                        } else if (isBtnRecording.value == 1) {
                            // This branch reverses the start path: the flag goes back to 0, which
                            // turns the button cyan and its label back to "开始".
                            isBtnRecording.value = 0
                            val svcIntent = Intent(context, MainService::class.java)
                            svcIntent.putExtra("workoutState", "end")
                            svcIntent.putExtra("workoutType", "badminton")
                            context.startService(svcIntent)
                        }
                    },
                    modifier = Modifier.offset(y = 42.dp),
                    shape = CircleShape,
                    containerColor = if (isBtnRecording.value == 0) darkCyan else endColor,
                ) {
                    if (isBtnRecording.value == 0)
                        Text(text = "开始", color = Color.White)
                    else
                        Text(text = "结束运动", color = Color.White)
                }

                // The dialog is composed inside the button slot, so it disappears if the route
                // leaves Home or the mode stops being "phone".
                if (showDialog.value) {
                    UserNoticeAndAgreeDialog(
                        onDismiss = {
                            showDialog.value = false
                        },
                        onConfirm = {
                            (context as MainActivity).checkForegroundAndBatteryOptimizePermissions()
                            showDialog.value = false
                        },
                        title = "运动健康相关权限申请",
                        content = "好球将要申请健身运动、身体活动、忽略电池优化权限，用于获取数据分析羽毛球运动数据！",
                        icon = Icons.Default.Info
                    )
                }
            }
        },
        floatingActionButtonPosition = FabPosition.Center,

    ) {innerpadding ->
        Box(
            modifier = Modifier
                .padding(
                    PaddingValues(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = innerpadding.calculateBottomPadding()
                    )
                )
                .fillMaxSize()
                .background(darkBG),
            contentAlignment = Alignment.TopStart
        ) {
            // Only the bottom inner padding is applied, so content keeps clear of the bottom bar
            // but extends to the top edge.
            Navigations(navController = navController)
        }
    }
}


@Composable
fun BottomNavigationBar(navController: NavController) {
    val items = listOf(
        NavigationItem.Home,
        NavigationItem.Statics,
        NavigationItem.Rank,
        NavigationItem.Setting
    )
    // The selected index is derived from selectedRouteItem. Tapping Rank, for example, stores its
    // route and the loop below resolves it to index 2. Both values are local, so the highlight
    // follows taps only, not back presses.
    val selectedItem = remember { mutableStateOf(0) }
    var selectedRouteItem by remember { mutableStateOf(NavigationItem.Home.route) }
    // This loop runs on every recomposition and writes state during composition to keep the index
    // in step with the stored route.
    items.forEachIndexed { index, item ->
        if (item.route == selectedRouteItem) {
            selectedItem.value = index
        }
    }

    NavigationBar(
        modifier = Modifier.fillMaxWidth(),
        containerColor = darkNvBG,
    ) {
        items.forEachIndexed { index, item ->
            NavigationBarItem(
                colors = NavigationBarItemColors(
                    selectedIconColor = darkCyan,
                    selectedIndicatorColor = Color.Unspecified,
                    selectedTextColor = darkCyan,
                    unselectedIconColor = Gray60,
                    unselectedTextColor = Gray60,
                    disabledIconColor = Gray60,
                    disabledTextColor = Gray60,
                ),
                selected = selectedItem.value == index,
                onClick = {
                    selectedItem.value = index
                    selectedRouteItem = item.route
                    navController.navigate(item.route) {
                        // Popping up to the start destination with saveState keeps the back stack
                        // at the start screen plus at most one tab, and saves the popped tab's
                        // state.
                        popUpTo(navController.graph.startDestinationId) {
                            saveState = true
                        }
                        // launchSingleTop stops a repeated tap from stacking a second copy of the
                        // same tab, and restoreState brings back the state saved when that tab was
                        // popped.
                        launchSingleTop = true
                        restoreState = true
                    }
                },
                icon = {
                    Icon(imageVector = item.icon, contentDescription = item.title)
                },
                label = {
                    Text(
                        text = item.title,
                        fontFamily = fontPlayFairDisplay,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 1.sp
                    )
                },
            )
        }
    }
}

@Composable
fun Navigations(navController: NavHostController) {
    // Home is the start destination, which is also what popUpTo in BottomNavigationBar targets.
    NavHost(navController, startDestination = NavigationItem.Home.route) {
        // Each route string here must match the one BottomNavigationBar navigates to, or the tap
        // has no destination.
        composable(NavigationItem.Home.route) { HomeScreen() } // 主页
        composable(NavigationItem.Statics.route) { StaticsScreen() }
        composable(NavigationItem.Rank.route) { RankScreen() } // Rank
        composable(NavigationItem.Setting.route) { SettingsScreen() } // Setting
    }
}
