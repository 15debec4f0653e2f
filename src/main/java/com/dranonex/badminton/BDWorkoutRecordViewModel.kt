/*
 * Exposes workout records from a repository to the UI and keeps Compose state for a statistics
 * screen. Record flows and one-shot queries go straight to the repository, while insert and delete
 * run as coroutines in viewModelScope. Both updateShowingStaticMetrics overloads load records for
 * a date range on the IO dispatcher and turn the whole set into metric items. They then split the
 * range into sub-ranges and reduce each to one chart value of the selected data type.
 * selectedDateRange and selectedStatisticsChartDataType carry the last choices between calls, so
 * the data-type overload reuses the range stored by the range overload.
 */
package com.dranonex.badminton

import android.util.Log
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranonex.android.common.ad.DateRange
import com.dranonex.android.common.db.BDWorkoutRecord
import com.dranonex.android.common.db.BDWorkoutRecordRepository
import com.dranonex.badminton.ui.home.MetricItem
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class BDWorkoutRecordViewModel(
    private val repository: BDWorkoutRecordRepository
) : ViewModel() {
    val bdWorkoutRecordRepository: BDWorkoutRecordRepository
        get() = repository

    val allRecords: Flow<List<BDWorkoutRecord>> = repository.allRecords
    val latestRecords: Flow<List<BDWorkoutRecord>> = repository.latestRecords
    /**
     * today() is evaluated once, when the view model is created, so this flow keeps the range
     * computed at that moment.
     */
    val todayRecords = repository.getFlowByRange(DateRange.Companion.today());

    /**
     * Compose snapshot state: the update methods replace these values and composables reading them
     * recompose; the date range starts at this week and the chart data type at 0.
     */
    var showingStaticMetricItems = mutableStateOf<List<MetricItem>>(listOf())
    var showingStatisticsChartItems = mutableStateOf<List<Float>>(listOf())
    var selectedDateRange = mutableStateOf<DateRange>(DateRange.Companion.thisWeek())
    var selectedStatisticsChartDataType = mutableIntStateOf(0)

    fun getByDate(selectedDate: LocalDate): Flow<List<BDWorkoutRecord>> {
        val startOfDay = selectedDate.atStartOfDay()
        // LocalTime.MAX is 23:59:59.999999999, so the range covers the whole selected day; it is
        // passed on with type 0.
        val endOfDay = LocalDateTime.of(selectedDate, LocalTime.MAX)
        // Logged as UTC epoch millis for debugging only
        val startMillis = startOfDay.toInstant(ZoneOffset.UTC).toEpochMilli()
        Log.d(TAG, "startOfDay $startOfDay $startMillis ")
        val endMillis = endOfDay.toInstant(ZoneOffset.UTC).toEpochMilli()
        Log.d(TAG, "endOfDay $endOfDay $endMillis ")
        return getFlowByRange(DateRange(0, startOfDay, endOfDay))
    }
    fun getFlowByRange(dateRange: DateRange) = repository.getFlowByRange(dateRange)
    fun getByRange(dateRange: DateRange) = repository.getByRange(dateRange)
    fun getByRangeSync(dateRange: DateRange) = repository.getByRangeSync(dateRange)

    /**
     * Returns the launched Job; the repository call is cancelled if the view model is cleared
     * before it finishes.
     */
    fun insert(record: BDWorkoutRecord) = viewModelScope.launch {
        Log.d(TAG, "insert before")
        repository.insert(record)
        Log.d(TAG, "insert after")
    }

    fun delete(record: BDWorkoutRecord) = viewModelScope.launch {
        Log.d(TAG, "delete before")
        repository.delete(record)
        Log.d(TAG, "delete after")
    }

    fun updateShowingStaticMetrics(dateRange: DateRange) = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            val records = getByRange(dateRange);

            println("updateShowingStaticMetrics " + records.size)
            val summary = BDWorkoutRecord.Companion.computeSummary(records)

            showingStaticMetricItems.value = MetricItem.Companion.generateStatisticsMetricItems(summary)
            selectedDateRange.value = dateRange
            val dateRanges = dateRange.splitAsStatisticsDateRanges()
            // Builds one chart value per sub-range, each summarised from the records already
            // loaded, using the data type currently selected.
            val chartItems = dateRanges.map { range ->
                val summary = BDWorkoutRecord.Companion.computeSummaryByDateRange(records, range)
                MetricItem.Companion.getByDataType(summary, selectedStatisticsChartDataType.intValue)
            }
            showingStatisticsChartItems.value = chartItems
        }
    }

    fun updateShowingStaticMetrics(
        dataType: Int
    ) = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            val records = getByRange(selectedDateRange.value);
            println("updateShowingStaticMetrics " + records.size)
            val summary = BDWorkoutRecord.Companion.computeSummary(records)
            showingStaticMetricItems.value = MetricItem.Companion.generateStatisticsMetricItems(summary)

            val dateRanges = selectedDateRange.value.splitAsStatisticsDateRanges()
            // Stored before the chart is rebuilt, so a later range change keeps this data type.
            selectedStatisticsChartDataType.intValue = dataType
            val chartItems = dateRanges.map { range ->
                val summary = BDWorkoutRecord.Companion.computeSummaryByDateRange(records, range)
                MetricItem.Companion.getByDataType(summary, dataType)
            }
            showingStatisticsChartItems.value = chartItems
        }
    }

    fun generateRandomNumbersGreaterThanTen(dateRange: DateRange): List<Float> {
        val type = dateRange.type
        // The count depends on type: 1 gives 7, 2 gives 30, 3 gives 12, and 4 or any other type
        // gives 0; each value lies in [11, 1000).
        var count = if (type == 1) {
            7
        } else {
            0
        }
        if (dateRange.type == 2) {
            count = 30
        }
        if (dateRange.type == 3) {
            count = 12
        }
        if (dateRange.type == 4) {
            count = 0
        }
        return List(count) { Random.Default.nextDouble(11.0, 1000.0).toFloat() }
    }

    companion object {
        private const val TAG = "BDWorkoutRecordViewModel"
    }
}
