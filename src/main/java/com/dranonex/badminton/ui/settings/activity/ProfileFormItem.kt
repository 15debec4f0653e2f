/*
 * Renders one lazy-list item of a profile editing form: a picture picker, a card of name, gender
 * and description fields, a card of social account fields, and a save button. The caller owns
 * every state object and passes it in through the constructor, so the values survive recomposition
 * of this item. The field composables and the save button's click handler work on the same
 * objects. The handler checks the four error flags before starting a save in the caller's
 * coroutine scope, passing only the name and gender values with the view models and context.
 */
package com.dranonex.badminton.ui.settings.activity

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dranonex.android.common.db.MyDefaults
import com.dranonex.badminton.ui.profile.ProfileImagePicker
import com.dranonex.badminton.ui.theme.loginButton
import com.dranonex.badminton.ui.theme.settingsCardBG
import com.dranonex.badminton.ui.viewModels.FileUploadViewModel
import com.dranonex.badminton.ui.viewModels.UserViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; each MutableState belongs to the caller, which keeps it across
 * recompositions and sees any change made through it here.
 */
class ProfileFormItem(
    private val coroutineScope: CoroutineScope,
    private val userViewModel: UserViewModel,
    private val myDefaultsView: MyDefaults,
    private val fileUploadViewModel: FileUploadViewModel,
    private val context: Context,
    private val name: MutableState<String>,
    private val isNameError: MutableState<Boolean>,
    private val gender: MutableIntState,
    private val snsDesc: MutableState<String>,
    private val isSnsDescError: MutableState<Boolean>,
    private val xiaohongshu: MutableState<String>,
    private val isXiaohongshuError: MutableState<Boolean>,
    private val weibo: MutableState<String>,
    private val isWeiboError: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(modifier = Modifier.height(12.dp))
        ProfileImagePicker()
        Spacer(modifier = Modifier.height(12.dp))
        Card(
            shape = RoundedCornerShape(12.dp),
            backgroundColor = settingsCardBG,
            modifier = Modifier.fillMaxWidth(),
            elevation = 0.dp
        ) {
            // The error flags handed to these fields are the same objects the save button checks
            // before saving.
            ProfileNameFields(
                name = name,
                isNameError = isNameError,
                gender = gender,
                snsDesc = snsDesc,
                isSnsDescError = isSnsDescError
            )
        }
        Card(
            shape = RoundedCornerShape(12.dp),
            backgroundColor = settingsCardBG,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 36.dp),
            elevation = 0.dp
        ) {
            // The social account fields sit in their own card, with their own error flags that
            // also gate the save.
            ProfileSocialFields(
                xiaohongshu = xiaohongshu,
                isXiaohongshuError = isXiaohongshuError,
                weibo = weibo,
                isWeiboError = isWeiboError
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        TextButton(
            onClick = {
                // Save only when no field reports an error
                if (!isNameError.value && !isSnsDescError.value && !isXiaohongshuError.value && !isWeiboError.value) {
                    // The save runs in the scope given to the constructor, so it continues after
                    // the click handler returns and is cancelled with that scope; a click while
                    // any flag is set does nothing and shows nothing.
                    coroutineScope.launch {
                        saveProfile(
                            userViewModel,
                            myDefaultsView,
                            fileUploadViewModel,
                            context,
                            name,
                            gender
                        )
                    }
                }
            },
            modifier = Modifier.size(width = 200.dp, height = 60.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = loginButton,
                contentColor = Color.White
            )
        ) {
            // The button text comes from saveButtonLabel.
            saveButtonLabel()
        }
    }
}
