/*
 * Maps an index to a key by passing the item at that index through transform.
 */
package com.netflix.depp.impl.pinot.entitycollectionsection

class ItemKeyLambda(private val transform: ((Any?)-> Any?), private val items: List<Any?>): Function1<Int, Any?> {
    fun getItem(index: Int): Any? = transform(items[index])
    override fun invoke(p1: Int): Any? = getItem(p1)
}
