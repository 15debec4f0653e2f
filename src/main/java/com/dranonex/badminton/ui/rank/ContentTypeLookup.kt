package com.dranonex.badminton.ui.rank

// Maps a list index to the content type of the item at that index.
class ContentTypeLookup(
    private val contentType: ((item: Any) -> Any?),
    private val items: Array<Any>
) : (Int) -> Any?{
    override fun invoke(index: Int): Any? {
        // Same bounds rule as KeyLookup, but a null content type is allowed.
        return contentType(items.get(index))
    }

}
