package com.dranonex.badminton.ui.viewModels

import androidx.lifecycle.ViewModel
import com.dranonex.android.common.api.ApiService
import com.dranonex.android.common.api.RetrofitManager
import com.dranonex.android.common.api.UserResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * Handed from ProfileActivity through the profile form to saveProfile for the profile-image upload.
 */
class FileUploadViewModel : ViewModel() {
    private val apiService: ApiService = RetrofitManager().retrofit.create(ApiService::class.java)

    /** Returns the user with the picture's URL, MD5 and upload count, or null on any exception. */
    suspend fun uploadProfileImage(userId: String, file: File): UserResponse? {
        try {
            val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull()))
            return apiService.uploadProfileImage(userId.toRequestBody(), part)
        } catch (e: Exception) {
            println("result.uploadProfileImage.exception----${e.message}")
            return null
        }
    }
}
