package com.dranonex.badminton.ui.viewModels

import androidx.lifecycle.ViewModel

/**
 * Handed from ProfileActivity through the profile form to saveProfile for the profile-image upload.
 * No caller uses a member yet, and the backend has no upload call, so it holds nothing.
 */
class FileUploadViewModel : ViewModel()
