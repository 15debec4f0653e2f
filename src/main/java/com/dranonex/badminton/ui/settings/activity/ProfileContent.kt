/*
 * Builds the profile editing UI used by the settings pages and saves its result. ProfileContent
 * takes every value and editing flag from its caller and reports edits back through callbacks.
 * ProfileNameFields and ProfileSocialFields instead write straight into MutableState holders and
 * refresh their error flags on each keystroke. Both paths render through the private ProfileField
 * and GenderField rows and share the same limits: a name must be non-blank and at most 20
 * characters, other texts at most 50. saveProfile clones the defaults and stores name and gender
 * locally through App first, then sends the profile and, if changed, the picture to the server.
 */
package com.dranonex.badminton.ui.settings.activity

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.dranonex.android.common.db.MyDefaults
import com.dranonex.badminton.App
import com.dranonex.badminton.ui.profile.ProfileImagePicker
import com.dranonex.badminton.ui.theme.loginButton
import com.dranonex.badminton.ui.theme.settingTitle
import com.dranonex.badminton.ui.theme.settingsCardLoginTitle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.IconButton
import com.dranonex.badminton.ui.theme.settingTitle1
import com.dranonex.badminton.ui.theme.settingsCardBG
import com.dranonex.badminton.ui.theme.settingsCardContentSize
import com.dranonex.badminton.ui.viewModels.FileUploadViewModel
import com.dranonex.badminton.ui.viewModels.UserViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString
import java.io.File

/** Gender values as stored in MyDefaults.userGender; 0 means not set. */
private val genders = listOf(1 to "男", 2 to "女")

@Composable
fun ProfileBackIcon() {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "返回",
        tint = Color.White
    )
}

/**
 * The title row of a settings page: the back arrow, the centred title, and a spacer as wide as the
 * arrow that keeps the title centred.
 */
@Composable
fun SettingsPageTitle(title: String, onBack: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        IconButton(onClick = onBack) {
            ProfileBackIcon()
        }
        Text(
            text = title,
            color = settingTitle,
            fontSize = settingsCardLoginTitle,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier.weight(1f)
        )
        Spacer(modifier = Modifier.size(48.dp))
    }
}

/**
 * The profile form of ProfileScreen: avatar, name, gender, description and the two social
 * accounts. Each text field shows its value and turns into an input when tapped. Save stores name,
 * gender and description (the social accounts have no field in MyDefaults).
 */
@Composable
fun ProfileContent(
    coroutineScope: CoroutineScope,
    userViewModel: UserViewModel,
    settingDefaults: MyDefaults,
    fileUploadViewModel: FileUploadViewModel,
    context: Context,
    userName: String,
    onUserNameChange: (String) -> Unit,
    isNameEditing: Boolean,
    onIsNameEditingChange: (Boolean) -> Unit,
    userGender: Int,
    onUserGenderChange: (Int) -> Unit,
    userDesc: String,
    onUserDescChange: (String) -> Unit,
    isDescEditing: Boolean,
    onIsDescEditingChange: (Boolean) -> Unit,
    userDesc2: String,
    onUserDesc2Change: (String) -> Unit,
    isDesc2Editing: Boolean,
    onIsDesc2EditingChange: (Boolean) -> Unit,
    userDesc3: String,
    onUserDesc3Change: (String) -> Unit,
    isDesc3Editing: Boolean,
    onIsDesc3EditingChange: (Boolean) -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(12.dp))
        ProfileImagePicker()
        Spacer(modifier = Modifier.height(12.dp))
        ProfileCard {
            // The error flag is recomputed from the current value on every recomposition, so the
            // field turns red the moment the text breaks a limit.
            ProfileField("昵称", userName, onUserNameChange, isNameError(userName), isNameEditing, onIsNameEditingChange)
            GenderField(userGender, onUserGenderChange)
            ProfileField("简介", userDesc, onUserDescChange, isTextError(userDesc), isDescEditing, onIsDescEditingChange)
        }
        ProfileCard(Modifier.padding(top = 36.dp)) {
            ProfileField("小红书", userDesc2, onUserDesc2Change, isTextError(userDesc2), isDesc2Editing, onIsDesc2EditingChange)
            ProfileField("微博", userDesc3, onUserDesc3Change, isTextError(userDesc3), isDesc3Editing, onIsDesc3EditingChange)
        }
        Spacer(modifier = Modifier.height(16.dp))
        SaveButton {
            // Only the name and description checks decide whether saving goes ahead; the two
            // social fields are not checked here. When a check fails, the tap does nothing and no
            // message appears.
            if (!isNameError(userName) && !isTextError(userDesc)) {
                coroutineScope.launch {
                    // The description is set on a clone, not on settingDefaults itself. Name and
                    // gender are put in fresh state holders, which is enough because saveProfile
                    // only reads their values.
                    saveProfile(
                        userViewModel,
                        settingDefaults.clone().apply { this.userDesc = userDesc },
                        fileUploadViewModel,
                        context,
                        mutableStateOf(userName),
                        mutableIntStateOf(userGender)
                    )
                }
            }
        }
    }
}

/** Name, gender and description fields of ProfileFormItem; each edit updates its error flag. */
@Composable
fun ProfileNameFields(
    name: MutableState<String>,
    isNameError: MutableState<Boolean>,
    gender: MutableIntState,
    snsDesc: MutableState<String>,
    isSnsDescError: MutableState<Boolean>
) {
    Column {
        // Each keystroke updates the value and its error flag together, so the flag always matches
        // the text the field shows.
        ProfileField("昵称", name.value, {
            name.value = it
            isNameError.value = isNameError(it)
        }, isNameError.value)
        GenderField(gender.intValue) { gender.intValue = it }
        ProfileField("简介", snsDesc.value, {
            snsDesc.value = it
            isSnsDescError.value = isTextError(it)
        }, isSnsDescError.value)
    }
}

/** Social account fields of ProfileFormItem. */
@Composable
fun ProfileSocialFields(
    xiaohongshu: MutableState<String>,
    isXiaohongshuError: MutableState<Boolean>,
    weibo: MutableState<String>,
    isWeiboError: MutableState<Boolean>
) {
    Column {
        // Social accounts use the 50-character limit, and an empty value is not an error.
        ProfileField("小红书", xiaohongshu.value, {
            xiaohongshu.value = it
            isXiaohongshuError.value = isTextError(it)
        }, isXiaohongshuError.value)
        ProfileField("微博", weibo.value, {
            weibo.value = it
            isWeiboError.value = isTextError(it)
        }, isWeiboError.value)
    }
}

@Composable
fun saveButtonLabel() {
    Text(text = "保存", color = Color.White, fontSize = settingsCardContentSize)
}

/**
 * Stores the edited name and gender (with the rest of myDefaults) in App, then on the server when
 * a user is logged in, with the picked picture when its MD5 differs from the one uploaded last.
 */
suspend fun saveProfile(
    userViewModel: UserViewModel,
    myDefaults: MyDefaults,
    fileUploadViewModel: FileUploadViewModel,
    context: Context,
    name: MutableState<String>,
    gender: MutableIntState
) {
    // Working on a clone means the object handed in is not changed when the upload results are
    // written below.
    val newDefaults = myDefaults.clone()
    newDefaults.userName = name.value
    newDefaults.userGender = gender.intValue
    // This local store happens before any server call, so name and gender are kept even when no
    // user is logged in.
    App.instance.setMyDefaults(newDefaults)
    // A blank userId means no logged-in user. In that case only the local store and the toast
    // happen.
    if (newDefaults.userId.isNotBlank()) {
        // Every profile field goes to the server, not just the two edited here. A null medal map
        // is sent as an empty map.
        userViewModel.modifyUser(
            newDefaults.userId,
            newDefaults.userName,
            newDefaults.userGender,
            newDefaults.userAge,
            newDefaults.userBadmintonLevel,
            newDefaults.userLevel,
            newDefaults.userDesc,
            newDefaults.userLocationVisible,
            newDefaults.medals ?: mapOf(),
            newDefaults.userPhoneNumber
        )
        // A missing path, or one that is not a regular file, fails isFile, so no upload is tried.
        val image = File(newDefaults.profileImagePath)
        // The whole picture is read into memory and hashed with MD5 as lowercase hex. A match with
        // the stored hash means this picture was uploaded last time, so the upload is skipped.
        if (image.isFile && image.readBytes().toByteString().md5().hex() != newDefaults.profileImageMd5) {
            // A null result leaves the URL, hash and count as they were. Because the stored hash
            // still differs, the next save tries the upload again.
            fileUploadViewModel.uploadProfileImage(newDefaults.userId, image)?.let {
                newDefaults.userProfileImage = it.profileImageUrl
                newDefaults.profileImageMd5 = it.profileImageMd5
                newDefaults.profileImageUploadCount = it.profileImageUploadCount
                // Stored a second time so the new picture URL, hash and upload count persist
                // alongside the name and gender stored above.
                App.instance.setMyDefaults(newDefaults)
            }
        }
    }
    // The toast shows at the end of every run of this function, whether or not anything was sent
    // to the server.
    Toast.makeText(context, "已保存", Toast.LENGTH_SHORT).show()
}

/**
 * A name is invalid when blank or longer than 20. Length counts UTF-16 units, so 20 Chinese
 * characters pass, while an emoji counts as two.
 */
private fun isNameError(name: String) = name.isBlank() || name.length > 20

/**
 * Empty text is valid; 51 characters is the first length that fails.
 */
private fun isTextError(text: String) = text.length > 50

@Composable
private fun ProfileCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // The content is wrapped in a column padded by 8 dp, so its rows stack inside the card.
    Card(
        shape = RoundedCornerShape(12.dp),
        backgroundColor = settingsCardBG,
        modifier = modifier.fillMaxWidth(),
        elevation = 0.dp,
        content = { Column(modifier = Modifier.padding(8.dp)) { content() } }
    )
}

@Composable
private fun SaveButton(onClick: () -> Unit) {
    // The fixed 200 by 60 dp size and filled button colours make the text button look like a solid
    // button.
    TextButton(
        onClick = onClick,
        modifier = Modifier.size(width = 200.dp, height = 60.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = loginButton,
            contentColor = Color.White
        )
    ) {
        saveButtonLabel()
    }
}

/**
 * A label and its value. While editing (always, when no editing flag is handed in) the value is a
 * text field; otherwise it is text that starts editing when tapped. Done on the keyboard ends it.
 */
@Composable
private fun ProfileField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    isEditing: Boolean = true,
    onIsEditingChange: (Boolean) -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, modifier = Modifier.width(80.dp).padding(start = 10.dp), color = settingTitle1, fontSize = settingsCardContentSize)
        // For callers that pass no flag, Done calls the empty default callback, so the field stays
        // in input mode.
        if (isEditing) {
            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = settingTitle, fontSize = settingsCardContentSize),
                isError = isError,
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onIsEditingChange(false) }),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                )
            )
        } else {
            // An empty value shows 未填写 (not filled in), so the row still has something to tap. An
            // invalid value shows in red.
            Text(
                text = value.ifEmpty { "未填写" },
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onIsEditingChange(true) },
                color = if (isError) Color.Red else settingTitle,
                fontSize = settingsCardContentSize
            )
        }
    }
}

@Composable
private fun GenderField(gender: Int, onGenderChange: (Int) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("性别", modifier = Modifier.width(80.dp).padding(start = 10.dp), color = settingTitle1, fontSize = settingsCardContentSize)
        // Each option is highlighted only when it equals gender, so the unset 0 highlights
        // neither. Tapping an option reports its stored number, for example 2 for 女.
        genders.forEach { (value, text) ->
            Text(
                text = text,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clickable { onGenderChange(value) },
                color = if (gender == value) loginButton else settingTitle,
                fontSize = settingsCardContentSize
            )
        }
    }
}
