/*
 * Runs the initializer once per delegate and caches the result. The EMPTY sentinel lets a null
 * result be cached as well.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class Lazy<T, V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
  private object EMPTY

  private var value: Any? = EMPTY

  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V {
    if (value == EMPTY) {
      value = initializer(thisRef, property)
    }
    return value as V
  }
}
