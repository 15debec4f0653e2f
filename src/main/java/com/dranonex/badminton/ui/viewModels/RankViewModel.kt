/*
 * Fetches a ranking entry from the server and exposes it to Compose as observable state.
 * getRanking posts a JSON body with the user, period and type, records the chosen period and type,
 * and stores the first returned RankingResponse in showRankingResponse, while isLoading tracks the
 * request.
 */
package com.dranonex.badminton.ui.viewModels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranonex.android.common.api.ApiService
import com.dranonex.android.common.api.RankingResponse
import com.dranonex.android.common.api.RetrofitManager
import com.dranonex.badminton.App
import java.util.Date
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class RankViewModel(app: App) : ViewModel() {
    private val retrofitManager = RetrofitManager()

    var dataList by mutableStateOf(arrayOf<RankingResponse>())
        private set

    val rankingPeriods = arrayOf("Day", "Week", "Month")
    val rankingTypes = arrayOf(
        "duration",
        "maxSpeed",
        "offensiveHitCount",
        "hitCount",
    )
    /**
     * These are plain fields, not Compose state, so changing them does not trigger recomposition;
     * getRanking overwrites both on each call.
     */
    var selectRankingPeriod: String = rankingPeriods.first()
    var selectRankingType: String = rankingTypes.first()
    var selectRankingUnit by mutableStateOf("")

    // Ranking data
    var showRankingResponse = mutableStateOf(RankingResponse())
    /**
     * Starts true, so the UI shows loading until the first getRanking finishes.
     */
    val isLoading: MutableState<Boolean> = mutableStateOf(true)

    fun getRanking(userId: String, rankingType: String, rankingPeriod: String) {
        viewModelScope.launch {
            try {
                // Raised again on every call and lowered when the request returns or fails.
                isLoading.value = true
                val mapData = HashMap<String, Any>()
                mapData["id"] = ""
                mapData["userId"] = userId
                mapData["rankingPeriod"] = rankingPeriod
                mapData["rankingType"] = rankingType
                mapData["bear"] = retrofitManager.getBear()
                mapData["timestamp"] = Date().time
                // Set before the request is sent, so the selection reflects the latest call even
                // if the request then fails.
                selectRankingType = rankingType
                selectRankingPeriod = rankingPeriod

                val jsonObject = JSONObject(mapData)
                val requestBody =
                    jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

                val apiService = retrofitManager.getRetrofit().create(ApiService::class.java)
                val fetchedResult = apiService.getRanking(requestBody)

                // On an empty result the previous response stays in place. For example, if
                // switching from Day to Week returns no entries, the Day entry is still shown.
                // When several entries come back, only index 0 is used.
                if (fetchedResult.isNotEmpty()) {
                    showRankingResponse.value = fetchedResult[0]
                }

                isLoading.value = false

            } catch (e: Exception) {
                // The exception is dropped without logging; only the loading flag is cleared.
                isLoading.value = false
            }
        }
    }
}
