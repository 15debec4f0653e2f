/*
 * Hosts the profile-editing screen. The activity builds two view models and passes them, with its
 * own finish as the back action, to a composable that draws a header and a scrolling form.
 * ProfileScreen reads the app-wide defaults flow and keeps one remembered value per editable
 * field, plus editing flags. It passes each value with a setter lambda into ProfileContent, so the
 * values are held in ProfileScreen rather than in ProfileContent. The coroutine scope and context
 * are also created here and handed down.
 */
package com.dranonex.badminton.ui.settings.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dranonex.badminton.App
import com.dranonex.badminton.ui.theme.BadmintonTheme
import com.dranonex.badminton.ui.theme.darkBG
import com.dranonex.badminton.ui.theme.settingTitle
import com.dranonex.badminton.ui.theme.settingsCardLoginTitle
import com.dranonex.badminton.ui.viewModels.FileUploadViewModel
import com.dranonex.badminton.ui.viewModels.UserViewModel
import com.dranonex.badminton.ui.viewModels.UserViewModelFactory

/**
 * Edits the logged-in user's profile (opened from Settings and after login).
 */
class ProfileActivity : ComponentActivity() {
    /**
     * The factory receives the Application cast to App, so this lazy property throws
     * ClassCastException on first access if the running application object is not an App. It is
     * first read when the setContent lambda calls ProfileScreen.
     */
    private val userViewModel: UserViewModel by viewModels {
        UserViewModelFactory(application as App)
    }
    /**
     * Built by the default factory, so FileUploadViewModel must have a constructor that factory
     * can call.
     */
    private val fileUploadViewModel: FileUploadViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BadmintonTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = darkBG) {
                    // Passing ::finish makes the header's back button close this activity,
                    // returning to whatever screen started it.
                    ProfileScreen(::finish, userViewModel, fileUploadViewModel)
                }
            }
        }
    }
}

/**
 * ProfileContent receives every field as a value plus a change callback instead of owning that
 * state. Its edits therefore show up here and are passed back down on recomposition.
 */
@Composable
fun ProfileScreen(
    onBackPressed: () -> Unit,
    userViewModel: UserViewModel,
    fileUploadViewModel: FileUploadViewModel
) {

    // Tied to this composition, so coroutines launched from it through ProfileContent are
    // cancelled when ProfileScreen leaves the composition, for example after finish.
    val coroutineScope = rememberCoroutineScope()
    // Follows myDefaults, so a save starts from what the last save stored (the uploaded picture's
    // MD5); the remembered fields below take their initial values from it only on first
    // composition, so later changes to myDefaults do not reset fields already shown.
    val settingDefaults by App.instance.myDefaults.collectAsState()

    // Passed unchanged to ProfileContent. Here it is this activity.
    val context = LocalContext.current  // 获取当前的 Context

    //region 用户的相关信息
    // 用户名称
    var userName by remember { mutableStateOf(settingDefaults.userName) }
    // Name, description and the two extra descriptions each pair a value with its own flag, so
    // entering edit mode on one field leaves the others' flags as they are.
    var isNameEditing by remember { mutableStateOf(false) } // 编辑状态

    // 用户性别
    var userGender by remember { mutableIntStateOf(settingDefaults.userGender) }

    // 用户描述
    var userDesc by remember { mutableStateOf(settingDefaults.userDesc) }
    var isDescEditing by remember { mutableStateOf(false) } // 编辑状态

    // 第二项描述，初值取自用户描述
    var userDesc2 by remember { mutableStateOf(settingDefaults.userDesc) }
    var isDesc2Editing by remember { mutableStateOf(false) } // 编辑状态

    // 第三项描述，初值取自用户描述
    var userDesc3 by remember { mutableStateOf(settingDefaults.userDesc) }
    var isDesc3Editing by remember { mutableStateOf(false) } // 编辑状态

    var isGenderEditing by remember { mutableStateOf(false) } // 编辑状态

    var isAvatarEditing by remember { mutableStateOf(false) } // 编辑状态
    //endregion 用户的相关信息

    //region 页顶的返回按钮及标题
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {

        // The weighted title takes all width left between the back button and the 48dp spacer. Its
        // centred text lines up with the screen centre only while those two side slots stay equal
        // in width.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 返回按钮
            IconButton(
                onClick = onBackPressed
            ) {
                ProfileBackIcon()
            }

            // 设置标题
            Text(
                modifier = Modifier
                    .weight(1f),
                text = "编辑个人资料",
                color = settingTitle,
                fontSize = settingsCardLoginTitle,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            // 与左侧的返回按钮保持对称
            Spacer(
                modifier = Modifier
                    .size(48.dp)
            )
        }
    }//endregion 页顶的返回按钮及标题


    // 页面主体内容
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 0.dp, top = 50.dp, bottom = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header Box and this LazyColumn are both placed in the same Surface, which stacks its
        // children, so the 50dp top padding is what keeps this item below the header. A single
        // item holds the whole form, so the list works only as a scroll container and composes
        // ProfileContent in one piece.
        item {
            // settingDefaults is passed as the currently collected value, separate from the
            // remembered fields. Therefore ProfileContent can see newer defaults even while the
            // fields keep what the user typed.
            ProfileContent(
                coroutineScope = coroutineScope,
                userViewModel = userViewModel,
                settingDefaults = settingDefaults,
                fileUploadViewModel = fileUploadViewModel,
                context = context,
                userName = userName,
                onUserNameChange = { userName = it },
                isNameEditing = isNameEditing,
                onIsNameEditingChange = { isNameEditing = it },
                userGender = userGender,
                onUserGenderChange = { userGender = it },
                userDesc = userDesc,
                onUserDescChange = { userDesc = it },
                isDescEditing = isDescEditing,
                onIsDescEditingChange = { isDescEditing = it },
                userDesc2 = userDesc2,
                onUserDesc2Change = { userDesc2 = it },
                isDesc2Editing = isDesc2Editing,
                onIsDesc2EditingChange = { isDesc2Editing = it },
                userDesc3 = userDesc3,
                onUserDesc3Change = { userDesc3 = it },
                isDesc3Editing = isDesc3Editing,
                onIsDesc3EditingChange = { isDesc3Editing = it }
            )
        }
    }
}
