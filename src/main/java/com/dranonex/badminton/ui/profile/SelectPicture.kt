package com.dranonex.badminton.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the gallery to pick one image. The result holds the picked image's uri, or Uri.EMPTY with
 * isSuccess false when the user backs out.
 */
class SelectPicture : ActivityResultContract<Unit, PictureResult>() {
  override fun createIntent(context: Context, input: Unit): Intent =
    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*")

  override fun parseResult(resultCode: Int, intent: Intent?): PictureResult {
    val uri = intent?.data
    return PictureResult(uri ?: Uri.EMPTY, resultCode == Activity.RESULT_OK && uri != null)
  }
}
