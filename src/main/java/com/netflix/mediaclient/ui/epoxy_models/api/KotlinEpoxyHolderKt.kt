package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import androidx.annotation.IdRes
import kotlin.properties.ReadOnlyProperty

private val optionalViewFinder get() = ::findViewInHolder
private val itemViewFallbackFinder get() = ::findViewOrItemView

/**
 * Lazily bind a view with a given id. If the view is not found and [orItemView] is true, the [View]
 * referred to by [KotlinEpoxyHolder.itemView] is bound. If it is still not found an
 * [IllegalStateException] is thrown; if it's not the correct type a cast exception is thrown.
 *
 * @param id The id of the view to find
 * @param orItemView True to fall back to the item view if the `id` cannot be found in the holder.
 */
fun <V : View> KotlinEpoxyHolder.bindRequiredView(
  @IdRes id: Int,
  orItemView: Boolean = false
): ReadOnlyProperty<KotlinEpoxyHolder, V> {
  val finder = if (orItemView) itemViewFallbackFinder else optionalViewFinder
  return safeLazyRequiredView(id, finder)
}

fun <V : View> safeLazyRequiredView(
  @IdRes id: Int,
  viewProvider: (KotlinEpoxyHolder, Int) -> View?
): ReadOnlyProperty<KotlinEpoxyHolder, V> =
    Lazy<KotlinEpoxyHolder, V> { thisRef, property ->
      viewProvider(thisRef, id) as V?
          ?: throw IllegalStateException(
              "${ImageUrlModel_.decodeString("")}$id${ImageUrlModel_.decodeString("")}${property.name}${ImageUrlModel_.decodeString("")}"
          )
    }

fun <V : View> safeLazyOptionalView(
  @IdRes id: Int,
  viewProvider: (KotlinEpoxyHolder, Int) -> View?
): ReadOnlyProperty<KotlinEpoxyHolder, V?> =
    Lazy<KotlinEpoxyHolder, V?> { thisRef, _ -> viewProvider(thisRef, id) as V? }

/**
 * Lazily bind a view with a given id, or null if it cannot be found.
 *
 * @param id The id of the view to find
 */
fun <V : View> KotlinEpoxyHolder.bindOptionalView(@IdRes id: Int): ReadOnlyProperty<KotlinEpoxyHolder, V?> =
    safeLazyOptionalView(id, optionalViewFinder)


/**
 * Lazily bind all of the views with the given ids. Non-existent views are skipped.
 *
 * @param ids The ids of the views to find
 */
fun <V : View> KotlinEpoxyHolder.bindOptionalViews(
  @IdRes vararg ids: Int
): ReadOnlyProperty<KotlinEpoxyHolder, List<V>> {
  return safeLazyViewsOrEmpty<V>(ids, optionalViewFinder)
}

/**
 * Lazily bind all of the views with the given ids. An [IllegalStateException] is thrown if any view
 * isn't found, a cast exception if it's not the correct type.
 *
 * @param ids The ids of the views to find
 */
fun <V : View> KotlinEpoxyHolder.bindRequiredViews(
  @IdRes vararg ids: Int
): ReadOnlyProperty<KotlinEpoxyHolder, List<V>> {
  return optionalViewFinder.let { finder -> safeLazyViews(ids, finder) }
}

private fun <V : View> safeLazyViews(
  ids: IntArray,
  viewProvider: (KotlinEpoxyHolder, Int) -> View?
): ReadOnlyProperty<KotlinEpoxyHolder, List<V>> =
    Lazy<KotlinEpoxyHolder, List<V>> { thisRef, property ->
      ids.map { id ->
        viewProvider(thisRef, id) as V?
            ?: throw IllegalStateException(
                "${ImageUrlModel_.decodeString("")}$id${ImageUrlModel_.decodeString("")}${property.name}${ImageUrlModel_.decodeString("")}"
            )
      }
    }

private fun <V : View> safeLazyViewsOrEmpty(
  ids: IntArray,
  viewProvider: (KotlinEpoxyHolder, Int) -> View?
): ReadOnlyProperty<KotlinEpoxyHolder, List<V>> =
    Lazy<KotlinEpoxyHolder, List<V>> { thisRef, _ ->
          ids.map { viewProvider(thisRef, it) as V? }.filterNotNull()
        }

private fun findViewOrItemView(holder: KotlinEpoxyHolder, id: Int): View =
    holder.itemView.findViewById(id) ?: holder.itemView

private fun findViewInHolder(holder: KotlinEpoxyHolder, id: Int): View? = holder.itemView.findViewById(id)
