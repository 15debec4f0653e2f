/*
 * Turns workout records into the medal lists shown for a user. load takes per-workout bests and
 * running totals from BDWorkoutRecord and wraps each value in a MedalItem, pairing it with the
 * title, description, icon and condition at the same index in the companion arrays. When a user id
 * is set, it then merges the medal values saved in MyDefaults. getAllMedalsDict flattens both
 * lists into one map of id to value, and the companion's loadBestMedalForRank rebuilds the
 * best-medal list from such a map. load must run before getAllMedalsDict, which only reads the
 * lists that load fills.
 */
package com.dranonex.badminton.ui.home.medal

import android.util.Log
import com.dranonex.android.common.db.BDWorkoutRecord
import com.dranonex.android.common.db.MyDefaults
import com.dranonex.badminton.App
import com.dranonex.badminton.R

class MedalModel {
    val bestMedalIcons = MedalModel.bestMedalIcons
    val bestMedalTitles = MedalModel.bestMedalTitles
    val bestMedalDescs = MedalModel.bestMedalDescs
    val staticsMedalIcons = MedalModel.staticsMedalIcons
    val staticsMedalTitles = MedalModel.staticsMedalTitles
    val staticsMedalDescs = MedalModel.staticsMedalDescs

    var medals = arrayOf<MedalItem>()

    /**
     * Filled by loadBest; loadDefaults may replace the whole list with a filtered one, so other
     * code should not hold on to the old list.
     */
    var bestMedals = mutableListOf<MedalItem>()
    var staticsMedals = mutableListOf<MedalItem>()
    var proMedals = arrayOf<MedalItem>()

    /**
     * Both lists must be built before loadDefaults, because it filters and updates the items
     * already in them.
     */
    fun load(records: List<BDWorkoutRecord>) {
        val bestRecords = BDWorkoutRecord.computeBest(records)
        loadBest(bestRecords)

        val staticRecords = BDWorkoutRecord.computeStatic(records)
        loadStatic(staticRecords)
        // 已登录时合并默认设置中的勋章数据
        val myDefaults = App.instance.myDefaults.value
        // A blank user id skips the merge, leaving only the values computed from the local
        // records.
        if (myDefaults.userId.isNotBlank()) {
            loadDefaults(myDefaults)
        }
    }

    /**
     * The item at index i gets id 10000 + i and the title, description, icon and unit at index i.
     * For example, index 4 gives id 10004, "最大拍速" and "km/h". The companion arrays hold six
     * entries, so the input array can hold at most six values.
     */
    private fun loadBest(bestRecordArray: IntArray) {
        for (index in 0 until bestRecordArray.size) {
            println("Iteration $index")

            bestMedals.add(
                MedalItem(
                    1, false,
                    BEST_MEDAL_DURATION_ID + index,
                    bestMedalTitles[index],
                    bestMedalDescs[index],
                    bestMedalCondition,
                    1f,
                    bestMedalIcons[index],
                    bestRecordArray[index],
                    bestMedalUnits[index],
                )
            )
        }

        // 交换一下位置
        val medal = bestMedals[0]
        // With six items, removing the first leaves five, and add(4) puts the duration medal just
        // before the last one. The order becomes shot, smash, clear, speed, duration, days. This
        // step needs at least five items, or the add goes out of range.
        bestMedals.removeAt(0)
        bestMedals.add(4, medal)
    }

    private fun loadStatic(staticsRecordArray: IntArray) {
        // These are list indexes, not ids: since each id is index + 1, they flag the medals with
        // ids 6, 12, 13, 16 and 22.
        val hotMedals = setOf(5, 11, 12, 15, 21)
        for (index in 0 until staticsRecordArray.size) {
            // Ids here start at 1 and stay far below 10000, so both groups can share the map that
            // getAllMedalsDict builds without their keys colliding.
            staticsMedals.add(
                MedalItem(
                    2,
                    hotMedals.contains(index),
                    index + 1,
                    staticsMedalTitles[index],
                    staticsMedalDescs[index],
                    staticsMedalConditions[index],
                    1f,
                    staticsMedalIcons[index],
                    staticsRecordArray[index],
                    ""
                )
            )
        }
    }

    /**
     * Each statics medal maps to 1 or 0 by calling its unlocked function on its value; each best
     * medal maps to its raw value. For example, a 5000-swing medal with a value of 6200 gives "1":
     * 1.
     */
    fun getAllMedalsDict(): Map<String, Int> {
        val map = HashMap<String, Int>()
        staticsMedals.forEach {
            if (it.unlocked(it.value)) {
                map["${it.id}"] = 1
            } else {
                map["${it.id}"] = 0
            }
        }
        bestMedals.forEach {
            map["${it.id}"] = it.value
        }
        Log.d("tAG", "medals map $map")
        return map
    }

    /**
     * Saved values only ever add to what was computed: an entry of 1 unlocks a medal for good, and
     * a best value becomes the larger of the saved and computed values. For example, a saved
     * "10001": 120 against a computed 90 gives 120.
     */
    private fun loadDefaults(myDefaults: MyDefaults) {
        val medals = myDefaults.medals
        if (!medals.isNullOrEmpty()) {
            val medalItems = mutableListOf<MedalItem>()
            val proItems = mutableListOf<MedalItem>()
            staticsMedals.forEach {
                // Returning from forEach skips to the next item, so an item with no saved entry is
                // left out of medalItems.
                val value = medals[it.id.toString()] ?: return@forEach
                // 标记为已解锁
                if (value == 1) {
                    it.unlocked = { true }
                }
                medalItems.add(it)
            }
            bestMedals.forEach {
                val value = medals[it.id.toString()] ?: return@forEach
                // 更新最大值
                it.value = Integer.max(value, it.value)
                proItems.add(it)
            }
            // Items with no saved entry are dropped only if at least one item matched; if none
            // matched, the computed list stays as it is.
            if (medalItems.isNotEmpty()) {
                staticsMedals = medalItems
            }
            if (proItems.isNotEmpty()) {
                bestMedals = proItems
            }
        }
    }

    companion object {
        /**
         * The best medals take ids 10000 to 10005, indexed like bestMedalTitles.
         */
        val BEST_MEDAL_DURATION_ID = 10_000

        val bestMedalIcons = arrayOf(
            R.drawable.medal_single_duration_max, R.drawable.medal_single_hit_max,
            R.drawable.medal_single_smash_max, R.drawable.medal_single_clear_max,
            R.drawable.medal_single_max_speed, R.drawable.medal_continue_days
        )

        val bestMedalTitles = arrayOf(
            "单次时长最长", "单次挥拍最多", "单次杀球最多", "单次高远球最多", "最大拍速", "最佳连续打球"
        )

        val bestMedalDescs = arrayOf(
            "单次运动记录时长最长", "单次运动记录挥拍次数最多", "单次运动记录杀球最多",
            "单次运动记录高远球最多", "历史最大拍速", "最长连续打球天数"
        )

        val bestMedalUnits = arrayOf(
            "", "次", "次", "次", "km/h", "天"
        )

        val bestMedalTitlesEN = arrayOf(
            "Duration", "Shot", "Smash", "Clear", "Max Speed", "Continue Days"
        )

        val bestMedalDescsEN = arrayOf(
            "Max duration in one workout", "Max shot count in one workout", "Max smash count in one workout",
            "Max clear count in one workout", "Max shot speed",
            "Max continue days has badminton workout"
        )

        /**
         * Every value of zero or more passes, so best medals count as met whenever their value is
         * not negative.
         */
        val bestMedalCondition: (Int) -> Boolean = { it >= 0 }

        val staticsMedalIcons = arrayOf(
            R.drawable.medal_all_5000shots_green, R.drawable.medal_all_hit_20k,
            R.drawable.newstar, R.drawable.weekly3, R.drawable.medal_all_250speed,
            R.drawable.medal_all_doge, R.drawable.medal_all_duration_100h,
            R.drawable.medal_all_3w_shots, R.drawable.medal_all_smash_500, R.drawable.medal_all_clear_500,
            R.drawable.medal_all_children_2024, R.drawable.medal_all_dragon_boat_2024,
            R.drawable.medal_all_lazy, R.drawable.medal_all_original_user,
            R.drawable.medal_all_data_provider, R.drawable.medal_all_summer_2024,
            R.drawable.medal_olympic1, R.drawable.medal_olympic2, R.drawable.medal_olympic3,
            R.drawable.medal_olympic4, R.drawable.medal_olympic5, R.drawable.medal_olympic6
        )

        val staticsMedalTitles = arrayOf(
            "累计挥拍5k", "累计挥拍20k", "好球新星", "连续3周打球", "拍速超过250",
            "单身狗", "累计100小时", "累计挥拍30k", "累计杀球500", "累计高远球500", "儿童节2小时",
            "端午节2小时", "懒蛋大王", "创世用户", "数据贡献者", "夏日之乐", "2024奥运勋章1",
            "2024奥运勋章2", "2024奥运勋章3", "2024奥运勋章4", "2024奥运勋章5", "2024奥运勋章6"
        )

        val staticsMedalDescs = arrayOf(
            "累计挥拍达到5k", "累计挥拍达到20k", "好球新用户", "连续3周打球，并且每周超过3小时",
            "拍速超过250", "单身狗勋章，520 521 七夕等情人节打球超过2小时",
            "累计打球时常达到100小时", "累计挥拍次数达到30k", "累计杀球次数达到500",
            "累计高远球达到500", "6.1儿童节打球2小时", "端午节打球2小时",
            "懒蛋大王，如果一条运动记录时长小于30分钟，那么这条运动就会累积到懒蛋勋章一次，而且每周最多累积一次，这条记录跟别的运动记录不冲突不影响。懒蛋需要累积6次。",
            "内测期就使用好球的用户。", "为好球贡献你的传感器动作数据",
            "夏日之乐，2024年夏天7月15日到8月31之间，打球15小时。",
            "2024年7月27日到当前时刻打球2小时",
            "2024年7月27日到当前时刻打球5小时",
            "2024年7月27日到当前时刻打球10小时",
            "2024年7月27日到当前时刻打球15小时",
            "2024年7月27日到当前时刻打球20小时",
            "2024年7月27日到当前时刻打球25小时",
        )

        /**
         * The values are compared in seconds for the time medals. For example, "儿童节2小时" needs 7200
         * = 2 × 3600, and the 100-hour medal needs 360000.
         */
        val staticsMedalConditions = arrayOf<(Int) -> Boolean>(
            { it >= 5000 }, { it >= 20_000 }, { it == 1 }, { it > 3 }, { it > 250 }, { it > 2 },
            { it >= 360000 }, { it >= 30000 }, { it >= 500 }, { it >= 500 }, { it >= 7200 }, { it >= 7200 },
            { it >= 6 }, { it == 1 }, { it == 1 }, { it >= 54000 },
            { it >= 7200 }, { it >= 18000 }, { it >= 36000 }, { it >= 54000 }, { it >= 72000 },
            { it >= 90000 }
        )

        /**
         * Always builds exactly six items from a map shaped like getAllMedalsDict's output, using
         * 0 for any missing key. It reorders them in the same way as loadBest, so both lists show
         * their medals in one order.
         */
        fun loadBestMedalForRank(medals: Map<String, Int>): List<MedalItem> {
            val bestMedals: MutableList<MedalItem> = mutableListOf<MedalItem>()

            for (index in 0..5) {
                println("Iteration $index")

                val value = medals["${BEST_MEDAL_DURATION_ID + index}"] ?: 0
                bestMedals.add(
                    MedalItem(
                        1, false,
                        BEST_MEDAL_DURATION_ID + index,
                        bestMedalTitles[index],
                        bestMedalDescs[index],
                        bestMedalCondition,
                        1f,
                        bestMedalIcons[index],
                        value,
                        bestMedalUnits[index],
                    )
                )
            }

            // 交换一下位置
            val medal = bestMedals[0]
            bestMedals.removeAt(0)
            bestMedals.add(4, medal)
            return bestMedals
        }
    }
}
