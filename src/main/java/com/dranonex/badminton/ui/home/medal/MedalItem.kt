/*
 * A medal with fixed display data, mutable progress, value and unit, and an unlock test that takes
 * an Int.
 */
package com.dranonex.badminton.ui.home.medal

data class MedalItem(
    val type: Int,
    val isPro: Boolean,
    val id: Int,
    val name: String,
    val desc: String,
    var unlocked: (Int) -> Boolean,
    var progress: Float,
    val imageResourceId: Int,
    var value: Int,
    var unit: String
) {
    // Type 1 marks the best medal.
    fun isBestMedal(): Boolean {
        return this.type == 1
    }
}
