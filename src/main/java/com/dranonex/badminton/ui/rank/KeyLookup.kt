package com.dranonex.badminton.ui.rank

// Maps a list index to the key of the item at that index.
class KeyLookup(
    private val key: ((item: Any?) -> Any),
    private val items: Array<Any>
): (Int) -> Any {
    override fun invoke(index: Int): Any {
        // An index outside 0 until items.size throws ArrayIndexOutOfBoundsException.
        return key(items[index])
    }
}
