package com.dranonex.badminton.ui.rank

// Default item function: yields null for every item.
object NullKey : (Any?) -> Any? {
    /**
     * Ignores its argument, so every item maps to the same null result.
     */
    override fun invoke(item: Any?): Any? = null
}
