package com.netflix.games.social.ui.components.socialplayerslist

/**
 * Adapts a two-argument key function to (Int) -> Any. items[index] throws if index is out of
 * range.
 */
class IndexedKeyLambda(
    private val keyAt: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {

    fun keyAt(index: Int): Any = keyAt.invoke(index, items[index])

    override fun invoke(index: Int) = keyAt(index)
}
