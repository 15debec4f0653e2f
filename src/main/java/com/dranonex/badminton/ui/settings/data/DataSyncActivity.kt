/*
 * Shows a data sync settings screen with two cards and keeps the health service authorization
 * state in step with the app. The activity builds its view models and an HkService in onCreate,
 * then hands them to the DataSyncScreen composable. The first card uploads the local workout
 * records whose status is not 3 and then downloads records from the cloud. The second card calls
 * getOauth and opens HkActivity. Each time the activity resumes, it checks the health app
 * authorization again after a short delay. It either clears the stored OAuth or fetches a new
 * access token, using the shared "healthAppAuthorization" preference flag and the App's hwOAuth
 * and myDefaults state.
 */
package com.dranonex.badminton.ui.settings.data

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import com.dranonex.android.common.db.BDWorkoutRecord
import com.dranonex.android.common.db.MyDefaults
import com.dranonex.android.hwservice.healthkit.android.HkService
import com.dranonex.badminton.App
import com.dranonex.badminton.BDWorkoutRecordViewModel
import com.dranonex.badminton.BDWorkoutRecordViewModelFactory
import com.dranonex.badminton.R
import com.dranonex.badminton.ui.settings.card.TowardsTheRight
import com.dranonex.badminton.ui.theme.BadmintonTheme
import com.dranonex.badminton.ui.theme.darkBG
import com.dranonex.badminton.ui.theme.settingTitle
import com.dranonex.badminton.ui.theme.settingsCardBG
import com.dranonex.badminton.ui.theme.settingsCardLoginTitle
import com.dranonex.badminton.ui.viewModels.HwOAuthViewModel
import com.dranonex.badminton.ui.viewModels.HwOAuthViewModelFactory
import com.dranonex.badminton.ui.viewModels.WorkoutRecordViewModel
import com.dranonex.badminton.ui.viewModels.WorkoutRecordViewModelFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Owns the view models and the HkService that the screen uses, and re-checks authorization in
 * onResume, so the state is refreshed after the user comes back from HkActivity or the health app.
 */
class DataSyncActivity : ComponentActivity() {
    /**
     * Built from the App repository; its allRecords flow feeds the records that the sync card
     * uploads.
     */
    private val bdViewModel: BDWorkoutRecordViewModel by viewModels {
        BDWorkoutRecordViewModelFactory((application as App).repository)
    }
    /**
     * Supplies the upload and download calls for cloud sync.
     */
    private val workoutRecordViewModel: WorkoutRecordViewModel by viewModels {
        WorkoutRecordViewModelFactory(application as App)
    }
    /**
     * Used only in onResume to request an access token once authorization is granted.
     */
    private val hwOAuthViewModel: HwOAuthViewModel by viewModels {
        HwOAuthViewModelFactory(application as App)
    }
    /**
     * Assigned in onCreate. onResume always runs after onCreate, so the coroutine there never sees
     * it uninitialized.
     */
    private lateinit var androidHkService: HkService
    /**
     * Read from App.instance when the activity is constructed, so the App instance must already be
     * set up by then.
     */
    private var sharedPreferences = App.instance.sharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be created before setContent, because the composable receives this instance and
        // uses it in the second card's click handler.
        androidHkService = HkService(this)

        setContent {
            BadmintonTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = darkBG
                ) {
                    // finish() is passed as the back callback, so the title bar's back button
                    // closes this activity.
                    DataSyncScreen(
                        {finish()}, bdViewModel, workoutRecordViewModel, androidHkService
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tied to the activity lifecycle, so the check is cancelled if the activity is destroyed
        // during the delay or the authorization call.
        lifecycleScope.launch {
            try {
                // 短暂等待
                delay(400)

                // 如果刷新令牌有效,检查运动健康授权是否仍然有效
                if (App.instance.hwOAuth.value.isRefreshTokenValid)  {
                    // Only an explicit false clears the authorization. A null or true result
                    // leaves everything unchanged.
                    val authOk = androidHkService.getHealthAppAuthorizationSuspend()

                    if (authOk == false) {
                        // 运动健康服务已关闭,提示用户并清除授权
                        val builder = AlertDialog.Builder(this@DataSyncActivity)
                            .setTitle("运动健康服务已关闭！")
                            .setMessage("华为运动健康APP -> 运动健康服务 已关闭，请手动打开后再进行授权！")
                            .setNegativeButton("关闭", null)
                        // The dialog has only a dismiss button, and the clearing below happens
                        // whether or not the user reads it.
                        builder.create()?.show()
                        // After clearing, the flag is set to false. A later resume then skips this
                        // branch and goes through the authorization request path below.
                        App.instance.clearHwOAuth()

                        // 更新运动健康授权
                        sharedPreferences.edit {
                            putBoolean("healthAppAuthorization", false)
                        }
                    }
                    // Returns in every case inside this branch, so no new access token is
                    // requested while the refresh token is still valid.
                    return@launch
                }

                // 获取运动健康授权
                if(sharedPreferences.getBoolean("healthAppAuthorization", true)) return@launch
                // Reached only when the flag is stored as false. A missing key defaults to true,
                // so a preference that was never written skips this check.
                val authOk = androidHkService.getHealthAppAuthorizationSuspend()

                // A null result counts as not authorized, and the flag stays false.
                if (authOk != true) return@launch
                else {
                    sharedPreferences.edit {
                        putBoolean("healthAppAuthorization", true)
                    }
                }

                // Requests a token for the current userId with two empty strings and pushes the
                // result into the App's hwOAuth state. That makes isRefreshTokenValid decide the
                // branch on the next resume.
                hwOAuthViewModel.getAccessToken(App.instance.myDefaults.value.userId, "", "")
                    .also { hwOAuth ->
                        App.instance.updateGetHwOAuth(hwOAuth)
                    }

            } catch (e: Exception) {
                // Any failure is logged and swallowed, and the preference flag is left as it was.
                Log.i("androidHkService", "授权检查失败: ${e.message}")
            }
        }
        // Runs right away, before the launched coroutine finishes its delay.
        Log.d("androidHkService", "HkActivity onResume")
    }
}

//데이터동기화 타이틀바
@Composable
fun DataSyncScreen(
    onBackPressed: () -> Unit,
    bdViewModel: BDWorkoutRecordViewModel,
    workoutRecordViewModel: WorkoutRecordViewModel,
    androidHkService: HkService,

    ) {

    // Used only to show toasts and start HkActivity from the click handlers.
    val context = LocalContext.current
    // Until the flow emits, an empty MyDefaults is used. A click in that window takes the "please
    // log in" branch if the default userId is empty.
    val myDefaults by App.instance.myDefaults.collectAsState(initial = MyDefaults())
    // Starts as an empty list, so a click before the first emission uploads nothing.
    val allWorkoutRecords by bdViewModel.allRecords.collectAsState(emptyList())


    // The title bar and the card column below are both drawn in the parent Surface. The column's
    // 60.dp top padding keeps the cards from covering this bar.
    Box(modifier = Modifier.fillMaxWidth()) {


        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The back arrow content comes from backArrowIcon. A click calls onBackPressed, which
            // is finish().
            IconButton(onClick = onBackPressed, content = ComposableSingletonsDataSyncActivity.backArrowIcon)

            // weight(1f) gives the title all the width left between the 48.dp button and the
            // matching 48.dp spacer, so the text sits centered.
            Text(
                text = "数据同步",
                color = settingTitle,
                fontSize = settingsCardLoginTitle,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier.weight(1f)
            )

            // IconButton占位空位，保持水平居中的平衡
            Spacer(modifier = Modifier.size(48.dp))
        }

    }

    // Stacks the two settings cards, inset by 12.dp on both sides.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 12.dp, top = 60.dp, end = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {

        // Sync card: tapping it uploads the local records and then downloads from the cloud.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = settingsCardBG,
            elevation = 0.dp // 设置Card的阴影高度为0

        ) {
            // The whole 60.dp row is the click target.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(horizontal = 5.dp)
                    .clickable {
                            // A fresh list on every click, filled from the current
                            // allWorkoutRecords snapshot.
                            val bdWorkoutRecords: MutableList<BDWorkoutRecord> =
                                java.util.ArrayList<BDWorkoutRecord>()

                            // A non-empty userId is taken as logged in. An empty one shows the
                            // login toast instead.
                            if (myDefaults.userId.length > 0) {
                                for (item in allWorkoutRecords) {
                                    // Records with status 3 are left out of the upload. For
                                    // example, from statuses [1, 3, 2] only the first and last
                                    // records are sent.
                                    if (item.status != 3) {
                                        bdWorkoutRecords.add(item)
                                    }
                                }

                                // Logs the filtered list before uploading.
                                Log.d(
                                    "WorkoutRecord 11",
                                    "uploadWorkoutRecord bdWorkoutRecords: " + bdWorkoutRecords
                                )

                                // uploading WorkoutRecords to the cloud
                                workoutRecordViewModel.uploadWorkoutRecord(
                                    myDefaults.userId,
                                    myDefaults.userPhoneNumber, bdWorkoutRecords
                                )

                                //downloading WorkoutRecords from the cloud
                                workoutRecordViewModel.downloadWorkoutRecord(
                                    myDefaults.userId,
                                    myDefaults.userPhoneNumber, 0, 222641598739000, 1
                                )
                                // Shown as soon as both calls return, without looking at any
                                // result they produce.
                                Toast.makeText(context, "同步结束", Toast.LENGTH_SHORT).show()
                            } else {
                                // Shown when userId is empty; nothing is uploaded or downloaded.
                                Toast.makeText(context, "请登录后操作", Toast.LENGTH_SHORT).show()
                            }

                        },
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The app icon is cropped to a 50.dp square with rounded corners.
                Image(
                    painter = painterResource(id = R.drawable.ic_launcher24),
                    contentDescription = "goodshot logo Icon",
                    modifier = Modifier
                        .size(50.dp)
                        .clip(RoundedCornerShape(20.dp)) // Apply rounded corners with radius of 20
                )

                // Fixed gap between the icon and the text column.
                Spacer(modifier = Modifier.width(20.dp))

                //컬럼 부분
                Column {
                    // Title line, with the subtitle below it in smaller grey text.
                    Text(text = "数据同步", color = Color.White, fontSize = 14.sp)
                    Text(text = "手动同步运动数据", color = Color.Gray, fontSize = 12.sp)
                }

                // Takes up the free width so that the arrow is pinned to the right edge.
                Spacer(modifier = Modifier.weight(1f))

                // 오른쪽으로 향하는 화살표 추가
                TowardsTheRight()

            }

        }


        // Health binding card, styled the same as the sync card above.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = settingsCardBG,
            elevation = 0.dp // 设置Card的阴影高度为0

        ) {
            // The whole 60.dp row starts the binding flow when tapped.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(horizontal = 5.dp)
                    .clickable {

                            // Both steps run on every tap: getOauth first, then HkActivity opens.
                            // When the user returns, onResume re-checks the authorization.
                            androidHkService.getOauth()
                            context.startActivity(
                                Intent(
                                    context,
                                    com.dranonex.badminton.ui.settings.data.HkActivity::class.java
                                )
                            );

                        },
                verticalAlignment = Alignment.CenterVertically
            ) {


                // clip comes before padding, so the 5.dp start padding is applied inside the
                // rounded shape and shrinks the visible image.
                Image(
                    painter = painterResource(id = R.drawable.hk_128px),
                    contentDescription = "healthkit logo Icon",
                    modifier = Modifier
                        .size(45.dp)
                        .clip(RoundedCornerShape(12.dp)) // Apply rounded corners with radius of 12
                        .padding(start = 5.dp)
                )

                // Keeps the same 20.dp gap as the sync card, so the text lines up across both
                // cards.
                Spacer(modifier = Modifier.width(20.dp))

                //컬럼 부분
                Column {
                    // Title and subtitle for the health binding entry.
                    Text(text = "华为运动健康", color = Color.White, fontSize = 14.sp)
                    Text(text = "绑定华为运动健康", color = Color.Gray, fontSize = 12.sp)
                }

                // Pushes the arrow to the right edge, like the first card.
                Spacer(modifier = Modifier.weight(1f))

                // 오른쪽으로 향하는 화살표 추가
                TowardsTheRight()

            }

        }


    }


}
