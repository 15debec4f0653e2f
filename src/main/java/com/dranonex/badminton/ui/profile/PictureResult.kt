/*
 * Holds a picture request outcome: the image Uri and whether the request succeeded.
 */
package com.dranonex.badminton.ui.profile

import android.net.Uri

class PictureResult(
  val uri: Uri,
  val isSuccess: Boolean,
)
