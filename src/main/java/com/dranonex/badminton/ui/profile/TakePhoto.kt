package com.dranonex.badminton.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File

/**
 * Opens the camera, which writes the photo to a file in the cache dir shared through the app's
 * FileProvider (authority "<package>.fileprovider", paths in res/xml/file_provider_paths.xml).
 * One shared instance remembers that file's uri until the result comes back.
 */
class TakePhoto private constructor() : ActivityResultContract<Unit, PictureResult>() {

  companion object {
    val instance = TakePhoto()
  }

  private var photoUri: Uri = Uri.EMPTY

  override fun createIntent(context: Context, input: Unit): Intent {
    val file = File(context.cacheDir, "photo${System.currentTimeMillis()}.jpg")
    photoUri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
      .putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
      .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
  }

  override fun parseResult(resultCode: Int, intent: Intent?): PictureResult =
    PictureResult(photoUri, resultCode == Activity.RESULT_OK)
}
