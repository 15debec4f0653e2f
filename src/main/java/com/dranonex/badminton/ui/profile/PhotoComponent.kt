/*
 * Drives gallery picking and photo taking from Compose through one process-wide instance. Register
 * must be in composition first: it creates both launchers, stores them on the instance and
 * collects a replayed request flag. selectImage emits true, and the collector then either opens
 * the gallery, reports a rationale, or requests the read permission. A second effect opens the
 * gallery once that permission is granted while a request is pending.
 */
package com.dranonex.badminton.ui.profile

import android.Manifest
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PhotoComponent {

  companion object {
    /**
     * The holder object is initialized on first access, so all callers share the same launchers
     * and flag flow.
     */
    val instance: PhotoComponent
      get() = Helper.obj
  }

  private object Helper {
    val obj = PhotoComponent()
  }

  /**
   * Set by each Register call and null before one runs, in which case the safe-call launches do
   * nothing.
   */
  private var openGalleryLauncher: ManagedActivityResultLauncher<Unit, PictureResult>? = null
  private var takePhotoLauncher: ManagedActivityResultLauncher<Unit, PictureResult>? = null
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  /**
   * 表示是否 重新检查图库权限后, 接着弹出相册的 flow
   */
  private val checkGalleryImagePermission = MutableSharedFlow<Boolean?>(
    replay = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  private fun setCheckGalleryPermissionState(value: Boolean?) {
    // emit is suspending, so it runs in a coroutine on the shared scope.
    scope.launch {
      checkGalleryImagePermission.emit(value)
    }
  }

  @OptIn(ExperimentalPermissionsApi::class)
  @Composable
  fun Register(
    galleryCallback: (PictureResult) -> Unit,
    photoCallback: (PictureResult) -> Unit,
    permissionRationale: ((Boolean) -> Unit)? = null
  ) {
    // The launcher callbacks are registered once, so reading these states makes them call the
    // lambdas from the latest recomposition.
    val currentPhotoCallback = rememberUpdatedState(photoCallback)
    val currentGalleryCallback = rememberUpdatedState(galleryCallback)
    openGalleryLauncher =
      rememberLauncherForActivityResult(contract = SelectPicture()) { currentGalleryCallback.value(it) }
    takePhotoLauncher =
      rememberLauncherForActivityResult(contract = TakePhoto.instance) { currentPhotoCallback.value(it) }

    // From Android 13 image access uses READ_MEDIA_IMAGES; older versions use
    // READ_EXTERNAL_STORAGE.
    val galleryPermissionName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      Manifest.permission.READ_MEDIA_IMAGES
    } else {
      Manifest.permission.READ_EXTERNAL_STORAGE
    }
    // Saved across configuration changes so the grant effect still knows a request is pending.
    val shouldCheckPermission = rememberSaveable { mutableStateOf(false) }
    val permissionState = rememberPermissionState(permission = galleryPermissionName)

    LaunchedEffect(Unit) {
      // collectLatest cancels handling of an older value when a newer one arrives.
      checkGalleryImagePermission.collectLatest {
        shouldCheckPermission.value = it == true
        if (it == true) {
          if (permissionState.status.isGranted) {
            setCheckGalleryPermissionState(null)
            openGalleryLauncher?.launch(Unit)
          } else if (permissionState.status.shouldShowRationale) {
            setCheckGalleryPermissionState(null)
            permissionRationale?.invoke(true)
          } else {
            // The flag is left true here, so the grant effect below opens the gallery if the user
            // allows access.
            permissionState.launchPermissionRequest()
          }
        }
      }
    }

    // Restarts when the granted status changes; a false-to-true change while a request is pending
    // clears the flag and opens the gallery.
    LaunchedEffect(permissionState.status.isGranted) {
      // 用户点击去授权后允许
      if (permissionState.status.isGranted) {
        if (shouldCheckPermission.value) {
          setCheckGalleryPermissionState(null)
          openGalleryLauncher?.launch(Unit)
        }
      }
    }
  }

  fun selectImage() {
    // Acts only through the flow; if Register is not collecting yet, the replayed true is handled
    // once it starts.
    setCheckGalleryPermissionState(true)
  }
}
