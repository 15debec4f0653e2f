/*
 * Builds the settings tab as one scrolling list of cards: an optional premium card, a general
 * settings card, a contact card, an about card and a version footer. App.instance.myDefaults is
 * the shared state: it sets the login label and target, the mode switch, and whether the
 * swing-hand and account rows appear. A mode change is written through App.instance.setMyDefaults
 * and shows on screen only when the new value comes back through that flow. The swing hand is kept
 * apart in the DataStore key watch_position: getWatchPosition reads it once and saveWatchPosition
 * writes it. Each navigation row starts an activity with startActivity, adding an extra where the
 * target needs one.
 */
package com.dranonex.badminton.ui.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.compose.ui.platform.LocalContext
import com.dranonex.android.common.db.MyDefaults
import com.dranonex.android.common.utils.APKVersionInfoUtils
import com.dranonex.badminton.App
import com.dranonex.badminton.R
import com.dranonex.badminton.getDataStore
import com.dranonex.badminton.ui.iap.IapActivity
import com.dranonex.badminton.ui.onboard.OnboardActivity
import com.dranonex.badminton.ui.onboard.TermsActivity
import com.dranonex.badminton.ui.settings.activity.AccountActivity
import com.dranonex.badminton.ui.settings.activity.LoginActivity
import com.dranonex.badminton.ui.settings.activity.PermissionActivity
import com.dranonex.badminton.ui.settings.activity.ProfileActivity
import com.dranonex.badminton.ui.settings.card.TowardsTheRight
import com.dranonex.badminton.ui.settings.data.DataSyncActivity
import com.dranonex.badminton.ui.theme.darkBG1
import com.dranonex.badminton.ui.theme.darkCyan1
import com.dranonex.badminton.ui.theme.crownTint
import com.dranonex.badminton.ui.theme.greyDividingLine
import com.dranonex.badminton.ui.theme.settingTitle
import com.dranonex.badminton.ui.theme.settingsCardBG
import com.dranonex.badminton.ui.theme.settingsCardContentSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * Boolean key for the swing hand. true, the default, is shown as a right-hand swing and false as a
 * left-hand swing.
 */
val watch_position = booleanPreferencesKey("watch_position")

/**
 * Reads only the first value the DataStore emits, blocking the calling thread until it arrives.
 * When the key has never been written, the result is true: the right hand, as MyDefaults.isLeft.
 */
fun getWatchPosition(context:Context): Boolean
{
    // Each DataStore emission is mapped to the stored hand, so a missing key becomes true instead
    // of null.
    val watchPositionFlow: Flow<Boolean> = context.getDataStore().data
        .map { preferences ->
            preferences[watch_position] ?: true
        }
    // first() takes one emission and then stops collecting, so the caller gets a plain Boolean
    // rather than a Flow.
    return runBlocking { watchPositionFlow.first() }
}
/**
 * The privacy row sends this to TermsActivity as the "url" extra.
 */
val privacyUrl = "https://docs.example/wiki/privacy"
/**
 * The user-terms row sends this to TermsActivity as the "url" extra, using the same activity as
 * the privacy row.
 */
val userTermUrl = "https://docs.example/wiki/terms"
/**
 * Shown as the last, smallest line of VersionCard.
 */
val beian = "苏ICP备2024106494号-3A"
@Composable
fun SettingsScreen() {
    // The initial value is false, so the premium card stays hidden until the IAP manager's flow
    // emits true.
    val showIapView by App.instance.iapManager.showIapView.collectAsState(false)
    // Every card and every gap is its own list item, so the spacers scroll along with the cards
    // they separate.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
    ) {
        // The header (title and the scan icon that opens ScannerActivity) is a plain list item,
        // so it scrolls away with the rest of the settings.
        item(content = tabTitleIcon)

        // When the flag turns false, the premium item is left out of the list and the general card
        // moves up to follow the header directly.
        if(showIapView) {
            item() {
                IapCard()
            }
        }

        // No spacer item sits between the premium card and this card; the other cards are each
        // separated by a 10dp spacer item.
        item() {
            GeneralSettingCard()
        }
        item() {
            Spacer(modifier= Modifier.height(10.dp))
        }

        item() {
            ContactsUsCard()
        }
        item() {
            Spacer(modifier= Modifier.height(10.dp))
        }

        item() {
            AboutSettingCard()
        }
        item() {
            Spacer(modifier= Modifier.height(10.dp))
        }
        item() {
            VersionCard()
        }
        // This 50dp item is the final entry, leaving blank space after the version footer at the
        // end of the list.
        item() {
            Spacer(modifier= Modifier.height(50.dp))
        }
    }
}


@Composable
fun IapCard() {
    val context = LocalContext.current
    // The card has a fixed 45dp height. Crown icon and label sit at the start, tinted with
    // crownTint.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = darkCyan1,
        elevation = 0.dp
    ) {
        // The Row fills the whole card before clickable is applied, so a tap anywhere in the 45dp
        // card opens IapActivity.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp)
                .clickable {
                    Log.d("haha", "haha")
                    context.startActivity(Intent(context, IapActivity::class.java))
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(R.drawable.crown),
                contentDescription = "DropDown Icon",
                modifier = Modifier.height(25.dp),
                colorFilter = ColorFilter.tint(crownTint)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = "高级会员",
                color = crownTint,
                fontSize = settingsCardContentSize,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GeneralSettingCard(){
    val context = LocalContext.current
    val watchPosition = getWatchPosition(context)
    // remember has no keys, so only the first composition's read seeds isToggled. Later reads on
    // recomposition are ignored, and from then on only the switch changes it.
    var isToggled by remember {mutableStateOf(watchPosition)}
    // This DataStore handle is what saveWatchPosition writes the new hand into.
    val datastore = context.getDataStore()
    // Holds a snapshot of the log text taken when the log row is tapped. It starts empty.
    var sheetContent by remember { mutableStateOf("") }
    var showSheet by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    // The clipboard service is fetched once and kept for as long as this card stays composed.
    val clipboardManager = remember {
        context.getSystemService(
            Context.CLIPBOARD_SERVICE) as ClipboardManager }
    // The State object is kept as well as its delegated value, because the swing-hand switch hands
    // the State itself to saveWatchPosition.
    val myDefaultsState = App.instance.myDefaults.collectAsState(initial = MyDefaults())
    val myDefaults by myDefaultsState
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = settingsCardBG,
        elevation = 0.dp
    ){
        // Rows run top to bottom: account, mode, swing hand (phone mode only), data sync,
        // permissions, account management (signed in only), onboarding, logs.
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            //setting
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clickable {
                    // The target is chosen when tapped: ProfileActivity if userId has any
                    // non-whitespace character, otherwise LoginActivity.
                    context.startActivity(Intent(context,
                        if(myDefaults.userId.isNotBlank())
                            ProfileActivity::class.java
                        else LoginActivity::class.java)) },
                verticalAlignment = Alignment.CenterVertically
            ){
                Image(
                    painter = painterResource(R.drawable.person_24px)
                    ,
                    contentDescription = "DropDown Icon",
                    modifier = Modifier.height(25.dp),
                    colorFilter = ColorFilter.tint(Color(99, 230, 226, 255))
                )
                Spacer(Modifier.width(8.dp))
                // An empty userId shows the login label. Otherwise a greeting uses userName, or
                // the anonymous placeholder when userName is empty, e.g. userId "42" with userName
                // "" greets "(匿名)".
                Text(text = if(myDefaults.userId.isEmpty()) "登录" else "您好，${myDefaults.userName.ifEmpty { "(匿名)" }}",
                    color = settingTitle,
                    fontSize = settingsCardContentSize
                )
                // The weighted spacer takes all leftover width, pushing the arrow to the row's
                // right edge; every navigation row uses this layout.
                Spacer(Modifier.weight(1f))
                TowardsTheRight()
            }

            // Each row is followed by one of these 1dp dividers, aligned to the end with 8dp
            // padding; the log row at the bottom has none.
            Divider(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(8.dp),
                thickness = 1.dp, color = greyDividingLine
            )


            //模式
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ){
                Image(
                    painter = painterResource(R.drawable.tune_24)
                    ,
                    contentDescription = "DropDown Icon",
                    modifier = Modifier.height(25.dp),
                    colorFilter = ColorFilter.tint(Color(185, 91, 3, 255)),
                )
                Spacer(Modifier.width(8.dp))
                // Only the exact string "phone" gives the phone-mode label; any other value,
                // including an empty one, shows watch mode.
                Text(text = if(myDefaults.mode == "phone") "手机模式" else "手表模式",
                    color = settingTitle,
                    fontSize = settingsCardContentSize
                )
                Spacer(Modifier.weight(1f))

                // The checked state comes from myDefaults, not local state. The switch visibly
                // flips only after setMyDefaults has pushed the new value back through
                // App.instance.myDefaults.
                Switch(
                    checked = myDefaults.mode == "phone",
                    onCheckedChange ={ checked ->
                        runBlocking {
                            // clone keeps every other field of the current defaults. Only "phone"
                            // or "watch" is ever written from here.
                            App.instance.setMyDefaults(
                                myDefaults.clone().apply { mode = if (checked) "phone" else "watch" })
                        }
                    },
                    modifier = Modifier.height(20.dp)
                )
            }
            Divider(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(8.dp),
                thickness = 1.dp, color = greyDividingLine
            )
            // The swing-hand row and its divider exist only in phone mode. isToggled is declared
            // outside this branch, so its value survives while the row is hidden.
            if(myDefaults.mode == "phone")
            {
                //挥拍位置
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Image(
                        painter = painterResource(R.drawable.watch_24px)
                        ,
                        contentDescription = "DropDown Icon",
                        modifier = Modifier.height(25.dp),
                        colorFilter = ColorFilter.tint(Color(130, 119, 23, 255)),
                    )
                    Spacer(Modifier.width(8.dp))
                    // The label follows isToggled rather than re-reading DataStore, so it changes
                    // as soon as the switch is tapped.
                    Text(text = if(isToggled) "右手挥拍" else "左手挥拍",
                        color = settingTitle,
                        fontSize = settingsCardContentSize
                    )
                    Spacer(Modifier.weight(1f))

                    // Local state is set before the write so the label and switch follow the tap
                    // at once. saveWatchPosition then blocks until watch_position is persisted,
                    // and hands the hand on to MyDefaults.isLeft and the running MainService.
                    Switch(
                        checked = isToggled,
                        onCheckedChange ={ checked ->
                            isToggled = checked
                            runBlocking {
                                // myDefaultsState goes in as the State holder, not the unwrapped
                                // myDefaults value. runBlocking holds the tap callback until this
                                // call returns.
                                saveWatchPosition(datastore, checked, myDefaultsState)
                            }
                        },
                        modifier = Modifier.height(20.dp)
                    )
                }
                // This divider lives inside the phone-mode branch, so leaving phone mode removes
                // the row and its separator together.
                Divider(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(8.dp),
                    thickness = 1.dp, color = greyDividingLine
                )

            }


            //数据

            Row(
                modifier = Modifier.fillMaxWidth()
                    .clickable { context.startActivity(Intent(context, DataSyncActivity::class.java)) },
                verticalAlignment = Alignment.CenterVertically
            ){
                Image(
                    painter = painterResource(R.drawable.backup_24px)
                    ,
                    contentDescription = "data sync Icon",
                    modifier = Modifier.height(25.dp),
                    colorFilter = ColorFilter.tint(Color(30, 136, 229, 255)),
                )
                Spacer(Modifier.width(8.dp))
                Text(text = "数据同步",
                    color = settingTitle,
                    fontSize = settingsCardContentSize
                )
                Spacer(Modifier.weight(1f))
                TowardsTheRight()
            }
            Divider(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(8.dp),
                thickness = 1.dp, color = greyDividingLine
            )
            //授权
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clickable { context.startActivity(Intent(context, PermissionActivity::class.java)) },
                verticalAlignment = Alignment.CenterVertically
            ){
                Image(
                    painter = painterResource(R.drawable.encrypted_24px_fill)
                    ,
                    contentDescription = "DropDown Icon",
                    modifier = Modifier.height(25.dp),
                    colorFilter = ColorFilter.tint(Color(51, 105, 30, 255)),
                )
                Spacer(Modifier.width(8.dp))
                Text(text = "权限设置",
                    color = settingTitle,
                    fontSize = settingsCardContentSize
                )
                Spacer(Modifier.weight(1f))
                TowardsTheRight()
            }

            Divider(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(8.dp),
                thickness = 1.dp, color = greyDividingLine
            )
            // Account management appears only when userId is non-empty. Signing out removes the
            // row when myDefaults next emits.
            if(myDefaults.userId.isNotEmpty()) {
                //账号管理
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            context.startActivity(
                                Intent(
                                    context,
                                    AccountActivity::class.java
                                )
                            )
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.manage_accounts_24)
                        ,
                        contentDescription = "DropDown Icon",
                        modifier = Modifier.height(25.dp),
                        colorFilter = ColorFilter.tint(Color(0, 213, 213, 255)),
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = "账号管理",
                        color = settingTitle,
                        fontSize = settingsCardContentSize
                    )
                    Spacer(Modifier.weight(1f))
                    TowardsTheRight()
                }

                Divider(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(8.dp),
                    thickness = 1.dp, color = greyDividingLine
                )
            }
            //引导页
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clickable {
                        // The extra isFromSetting=true goes with the intent, so OnboardActivity
                        // receives a flag that the other starts shown here do not set.
                        val intent = Intent(context, OnboardActivity::class.java)
                        intent.putExtra("isFromSetting", true)
                        context.startActivity(intent) },
                verticalAlignment = Alignment.CenterVertically
            ){
                Image(
                    painter = painterResource(R.drawable.lightbulb_24px_fill)
                    ,
                    contentDescription = "DropDown Icon",
                    modifier = Modifier.height(25.dp),
                    colorFilter = ColorFilter.tint(Color(245, 55, 94, 255)),
                )
                Spacer(Modifier.width(8.dp))
                Text(text = "引导页",
                    color = settingTitle,
                    fontSize = settingsCardContentSize
                )
                Spacer(Modifier.weight(1f))
                TowardsTheRight()
            }


            Divider(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(8.dp),
                thickness = 1.dp, color = greyDividingLine
            )

            //日志获取
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clickable {
                        // The log lines are joined with newlines once, at tap time. If
                        // wearEngineService, loggers or content is null, the sheet shows an empty
                        // string, and the text does not refresh while the sheet is open.
                        sheetContent = App.instance.wearEngineService?.loggers?.content?.joinToString("\n") ?: ""
                        // Setting showSheet on the same tap makes the sheet below compose with the
                        // snapshot just taken.
                        showSheet = true
                    },
                verticalAlignment = Alignment.CenterVertically
            ){
                Image(
                    painter = painterResource(R.drawable.help_24px)
                    ,
                    contentDescription = "DropDown Icon",
                    modifier = Modifier.height(25.dp),
                    colorFilter = ColorFilter.tint(Color(0, 77, 64, 255)),
                )
                Spacer(Modifier.width(8.dp))
                Text(text = "日志获取",
                    color = settingTitle,
                    fontSize = settingsCardContentSize
                )
                Spacer(Modifier.weight(1f))
                TowardsTheRight()
            }

            // The sheet exists only while showSheet is true. A swipe or outside tap calls
            // onDismissRequest, which sets the flag false and removes it.
            if(showSheet) {
                // fillMaxHeight(1f) lets the sheet take the full available height, which gives
                // long log text room.
                ModalBottomSheet(
                    onDismissRequest = { showSheet = false },
                    modifier = Modifier.fillMaxHeight(1f),
                    sheetState = sheetState,
                    containerColor = darkBG1
                ) {
                    Text(text = sheetContent)
                    // The button copies the same snapshot shown above it, as plain text labelled
                    // "label". Taps while the sheet is open keep copying that unchanged text.
                    Button(onClick = {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("label", sheetContent))
                    }) {
                        Text(text = "复制到剪贴板")
                    }
                }
            }
        }
    }
}


@Composable
fun ContactsUsCard(){
    val myDefaults by App.instance.myDefaults.collectAsState(initial = MyDefaults())
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = settingsCardBG,
        elevation = 0.dp
    ){
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            //联系我们

        }
    }
}

@Composable
fun AboutSettingCard(){
    val context = LocalContext.current
    val versionName = APKVersionInfoUtils.getVersionName(context)
    val versionCode = APKVersionInfoUtils.getVersionCode(context);
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = settingsCardBG,
        elevation = 0.dp
    ){
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){


            //隐私协议
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clickable {
                        // Both legal rows open TermsActivity and differ only in the "url" extra,
                        // here privacyUrl.
                        val intent = Intent(context, TermsActivity::class.java)
                        intent.putExtra("url", privacyUrl)
                        context.startActivity(intent) },
                verticalAlignment = Alignment.CenterVertically
            ){
                Image(
                    painter = painterResource(R.drawable.info_24px)
                    ,
                    contentDescription = "DropDown Icon",
                    modifier = Modifier.height(25.dp),
                    colorFilter = ColorFilter.tint(Color(0, 96, 100, 255)),
                )
                Spacer(Modifier.width(8.dp))
                Text(text = "隐私协议",
                    color = settingTitle,
                    fontSize = settingsCardContentSize
                )
                Spacer(Modifier.weight(1f))
                TowardsTheRight()
            }

            Divider(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(8.dp),
                thickness = 1.dp, color = greyDividingLine
            )


            Row(
                modifier = Modifier.fillMaxWidth()
                    .clickable {
                        // Same TermsActivity launch as the privacy row, but the "url" extra
                        // carries userTermUrl.
                        val intent = Intent(context, TermsActivity::class.java)
                        intent.putExtra("url", userTermUrl)
                        context.startActivity(intent) },
                verticalAlignment = Alignment.CenterVertically
            ){
                Image(
                    painter = painterResource(R.drawable.pp)
                    ,
                    contentDescription = "DropDown Icon",
                    modifier = Modifier.height(25.dp),
                    colorFilter = ColorFilter.tint(Color(0, 96, 100, 255)),
                )
                Spacer(Modifier.width(8.dp))
                Text(text = "用户协议",
                    color = settingTitle,
                    fontSize = settingsCardContentSize
                )
                Spacer(Modifier.weight(1f))
                TowardsTheRight()
            }
        }
    }
}

@Composable
fun VersionCard(){
    val context = LocalContext.current
    val versionName = APKVersionInfoUtils.getVersionName(context)
    val versionCode = APKVersionInfoUtils.getVersionCode(context);
    // The footer is a plain centred Column, not a Card, so it has no card background and fills the
    // width with 20dp padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // The app name and version name come from APKVersionInfoUtils, read again on every
        // composition of this footer.
        Text(text = "好球 $versionName",
            color = Color.DarkGray,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
        Text(text = "GoodShot",
            color = Color.DarkGray,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
        // Drawn at 10sp, smaller than the 13sp bold lines above it.
        Text(text = beian,
            color = Color.DarkGray,
            fontSize = 10.sp,
        )
    }
}
