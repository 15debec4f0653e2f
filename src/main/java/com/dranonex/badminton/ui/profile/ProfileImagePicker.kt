/*
 * Shows a circular avatar with a camera icon on top; a tap opens a consent dialog, and confirming
 * asks PhotoComponent to pick an image. The gallery callback registered at the end decodes the
 * chosen image, crops and scales it to a 400-pixel square, saves it as a JPEG in the app's files
 * directory, and points the avatar at that file. The new path is written back to the app defaults
 * only when a user id is set, so the shown avatar and the stored defaults can differ.
 */
package com.dranonex.badminton.ui.profile

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dranonex.android.common.utils.BitmapUtils
import com.dranonex.badminton.App
import com.dranonex.badminton.ui.home.UserNoticeAndAgreeDialog
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import java.io.File
import kotlinx.coroutines.launch

@Composable
fun ProfileImagePicker() {
    // The instance is fetched only when value is first read, which happens on every composition
    // through the Register call below.
    val photoComponentLazy = lazy { PhotoComponent.instance }
    // Read on each composition, but it only seeds the remembered state on the first one.
    val profileImagePath = App.getInstance().myDefaults.value.profileImagePath
    val coroutine = rememberCoroutineScope()
    val context = LocalContext.current

    val TAG = "相册"

    // Later changes to the defaults do not reach this state; only the gallery callback updates it.
    // While it is null, the shimmer placeholder covers the image.
    val localImgPath = remember { mutableStateOf(profileImagePath) }

    val showDialog = remember { mutableStateOf(false) }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(24.dp))

        Box(
            modifier = Modifier
                .background(Color.Gray, CircleShape) // 设置背景颜色和圆形裁剪
                .clip(CircleShape) // 确保内部内容也圆角
                .clickable {
                    // A tap only opens the dialog, so the picker starts only after the user
                    // confirms.
                    showDialog.value = true
                }, // 确保可点击选择图片
            contentAlignment = Alignment.Center,
        ) {
            // 加载图库照片
            AsyncImage(
                model = localImgPath.value,
                contentDescription = null,
                modifier = Modifier
                    .width(100.dp)
                    .height(100.dp)
                    .clip(CircleShape) // 确保图片是圆角的
                    .placeholder(
                        visible = localImgPath.value == null, color = Color.Gray,  // 占位符颜色
                        highlight = PlaceholderHighlight.shimmer()
                    ),
                contentScale = ContentScale.Crop
            )
            // 叠加相机图标
            Icon(
                imageVector = Icons.Default.PhotoCamera,
                contentDescription = "选择照片",
                modifier = Modifier
                    .width(30.dp)
                    .height(30.dp),
                tint = Color.White// 设置着色为白色
            )
        }

        // 明示确认对话框
        if (showDialog.value) {
            // Confirm starts the picker and closes the dialog; dismiss just closes it.
            UserNoticeAndAgreeDialog(
                onDismiss = { showDialog.value = false },
                onConfirm = {
                    // 请求相册权限
                    photoComponentLazy.value.selectImage()
                    showDialog.value = false
                },
                title = "相册权限申请",
                content = "好球将要申请相册权限，用于设置用户头像！",
                Icons.Default.Info
            )
        }

        Spacer(modifier = Modifier.height(24.dp))
    }

    // Only the gallery result is handled here; a failed result does nothing.
    photoComponentLazy.value.Register(galleryCallback = { result ->
        println("相册内容$result")
        if (result.isSuccess) {
            // The work runs in the composable's scope, so it is cancelled if the picker leaves
            // composition before it finishes.
            coroutine.launch {
                val bitmap = BitmapUtils.getBitmapFromUri(
                    context.contentResolver,
                    result.uri
                )

                val squareAndScaledBitmap = BitmapUtils.cropToSquareAndScale(
                    bitmap,
                    400
                ) // 设置目标尺寸为400x400
                // The timestamp gives each saved pick its own file name, so the image model
                // changes every time a new image is chosen.
                val fileName = "profileImage${System.currentTimeMillis()}.jpg"
                val file = File(context.filesDir, fileName)
                BitmapUtils.saveBitmapAsJpeg(
                    squareAndScaledBitmap,
                    file
                )
                // Setting the state recomposes AsyncImage with the new file and hides the
                // placeholder.
                localImgPath.value = file.absolutePath
                Log.d(TAG, localImgPath.value)
                val myDefaults = App.getInstance().myDefaults.value
                // With a blank userId nothing is saved, so the new avatar lasts only as long as
                // this remembered state.
                if (myDefaults.userId.isNotBlank()) {
                    myDefaults.profileImagePath = file.absolutePath
                    App.getInstance().setMyDefaults(myDefaults)
                }
            }
        }
    }, photoCallback = {
        /*没有权限*/
    }) { /*用户拒绝授予权限*/
    }
}
