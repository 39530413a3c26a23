/*
 * Sizes a plain view, shows or hides it and optionally makes it clickable. It uses a holder that
 * only keeps the item view.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.nfgsdk.R

/**
 * Epoxy model that represent spacing.
 */
@EpoxyModelClass
abstract class SpacerModel : EpoxyModelWithHolder<KotlinEpoxyHolder>() {
  @EpoxyAttribute var width: Int? = null
  @EpoxyAttribute var height: Int? = null
  @EpoxyAttribute var visibility: Int = View.VISIBLE
  @EpoxyAttribute var clickListener: View.OnClickListener? = null
  @EpoxyAttribute var optInMeasuring = false

  /**
   * The anonymous holder has no view lookups because bind only touches the item view itself.
   */
  override fun createNewHolder(parent: ViewParent): KotlinEpoxyHolder {
    return object : KotlinEpoxyHolder() {}
  }

  override fun getDefaultLayout(): Int {
    return R.layout.epoxy_basic_view
  }

  override fun bind(holder: KotlinEpoxyHolder) {
    // The flag is stored as a tag under this id key so that code holding only the view can read
    // it.
    holder.itemView.setTag(R.id.opt_in_row_config_measuring, optInMeasuring)
    holder.itemView.setVisibility(visibility)
    // A null width or height keeps the layout's own value. requestLayout is needed because the
    // params are changed in place.
    width?.let { holder.itemView.layoutParams.width = it }
    height?.let { holder.itemView.layoutParams.height = it }
    holder.itemView.requestLayout()
    holder.itemView.setOnClickListener(clickListener)
  }
}
