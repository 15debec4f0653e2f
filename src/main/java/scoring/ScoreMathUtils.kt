package scoring

object ScoreMathUtils {
    /**
     * Maps value/full, held to 0..1, onto lo..hi. For example, (1.0, 2.0, 2.0, 5.0) gives 3.5 and
     * (3.0, 2.0, 2.0, 5.0) gives 5.0.
     */
    fun scale(value: Double, full: Double, lo: Double, hi: Double): Double =
        lo + (hi - lo) * (value / full).coerceIn(0.0, 1.0)
}
