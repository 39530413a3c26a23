/*
 * Renders one achievement card as an Epoxy model. On the first bind, the card reads its text-size
 * limits from the holder's context into Assets and keeps them for later binds. Each bind loads the
 * image, with an optional render-completion callback. It then resets auto-sizing on the title and
 * description before writing their text, shows the status line only when a pair is supplied, and
 * picks the stroke colour and opacity. Unbind releases the image view before the base unbind runs.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.netflix.mediaclient.ui.achievements.SublistTitlesController
import com.netflix.mediaclient.ui.epoxy_models.api.KotlinEpoxyHolder
import com.netflix.mediaclient.ui.epoxy_models.api.bindRequiredView
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

@EpoxyModelClass
abstract class AchievementCardModel : EpoxyModelWithHolder<AchievementCardModel.Holder>() {

  private companion object {
    // Clears the text and resets auto-sizing, applies uniform auto-sizing in pixels,
    // then requests a layout pass on the next frame
    fun applyAutoSizeText(view: NetflixTextView, min: Int, max: Int) {
      // Auto-sizing is switched off and the text cleared before the new configuration is applied,
      // so a recycled view starts each bind from the same state whatever it showed before.
      TextViewCompat.setAutoSizeTextTypeWithDefaults(
        view,
        TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
      )
      view.text = ""
      // The bounds are already whole pixels from getDimensionPixelSize, so a step of 1 in
      // COMPLEX_UNIT_PX makes every pixel size between min and max a candidate.
      TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        view,
        min,
        max,
        1,
        TypedValue.COMPLEX_UNIT_PX
      )
      view.post {
        view.requestLayout()
      }
    }
  }

  @EpoxyAttribute
  var achievementImageUrl: String? = null

  @EpoxyAttribute
  var fallbackImage: Drawable? = null

  @EpoxyAttribute
  var title: String? = null

  @EpoxyAttribute
  var description: String? = null

  /**
   * The first value is the visible status text and the second is its content description; null
   * hides the status view entirely.
   */
  @EpoxyAttribute
  var statusText: Pair<String, String>? = null

  @EpoxyAttribute
  var background: Drawable? = null

  @EpoxyAttribute
  var sublistType: SublistTitlesController.SublistType? = null

  @EpoxyAttribute
  var highlight: Boolean = false

  @EpoxyAttribute
  var posInSublist: Int = 0

  @EpoxyAttribute
  var renderCompletionListener: RenderCompletionListener? = null

  /**
   * This is not an EpoxyAttribute, so it plays no part in the model's attribute set; it is filled
   * from the holder's context on the first bind.
   */
  lateinit var assets: Assets

  @EpoxyAttribute
  var opacity: Float = 1f

  override fun getDefaultLayout(): Int {
    return R.layout.achievement_card
  }

  override fun bind(holder: Holder) {
    super.bind(holder)

    if (!this::assets.isInitialized) {
      assets = Assets(holder.itemView.context)
    }

    // A callback is built only when a listener is set: a loaded bitmap reports Success and a load
    // error reports Failed. Without a listener, null is passed.
    holder.imageView.showImage(
      achievementImageUrl,
      fallbackImage,
      fallbackImage,
      renderCompletionListener?.let { listener ->
        object : NetflixImageView.ImageLoadCallback() {
          override fun onBitmapLoaded(drawable: Drawable) = listener.onRenderEnded(RenderCompletionReason.Success)

          override fun onBitmapLoadError(errorMessage: String) = listener.onRenderEnded(RenderCompletionReason.Failed)
        }
      }
    )

    applyAutoSizeText(
      holder.titleView,
      assets.titleAutoSizeMinTextSize,
      assets.titleAutoSizeMaxTextSize
    )
    applyAutoSizeText(
      holder.descriptionView,
      assets.descAutoSizeMinTextSize,
      assets.descAutoSizeMaxTextSize
    )

    // The text is set after applyAutoSizeText, because that call blanks the view.
    holder.titleView.text = title
    holder.descriptionView.text = description
    // A null statusText gives GONE and a null text and description; any pair makes the view
    // VISIBLE.
    holder.statusTextView.visibility = if (statusText == null) View.GONE else View.VISIBLE
    holder.statusTextView.text = statusText?.first
    holder.statusTextView.contentDescription = statusText?.second

    holder.backgroundView.background = background
    // Both options are colour resource ids, so the resource-based setter is used rather than a
    // colour value.
    holder.backgroundView.setStrokeColorResource(
      if (highlight) assets.strokeColorHighlightRes else assets.strokeColorNormalRes
    )

    holder.itemView.alpha = opacity
  }

  override fun unbind(holder: Holder) {
    // The image view is released before the base unbind.
    holder.imageView.onViewRecycled()
    super.unbind(holder)
  }

  /**
   * These sizes come from getDimensionPixelSize, which turns each dimension into a whole number of
   * pixels.
   */
  class Assets(
    context: Context
  ) {
    val titleAutoSizeMinTextSize: Int = context.resources.getDimensionPixelSize(
      R.dimen.achievement_card_title_min_text_size
    )

    val titleAutoSizeMaxTextSize: Int = context.resources.getDimensionPixelSize(
      R.dimen.achievement_card_title_max_text_size
    )

    val descAutoSizeMinTextSize: Int = context.resources.getDimensionPixelSize(
      R.dimen.achievement_card_description_min_text_size
    )

    val descAutoSizeMaxTextSize: Int = context.resources.getDimensionPixelSize(
      R.dimen.achievement_card_description_max_text_size
    )

    val strokeColorHighlightRes: Int = R.color.achievement_card_glow_stroke

    val strokeColorNormalRes: Int = R.color.achievement_card_stroke
  }

  /**
   * Each view is looked up by its id in the achievement_card layout.
   */
  class Holder : KotlinEpoxyHolder() {
    val card by bindRequiredView<MaterialCardView>(R.id.achievement_card, true)
    val backgroundView by bindRequiredView<ShapeableImageView>(R.id.background, true)
    val group by bindRequiredView<View>(R.id.group, true)
    val imageView by bindRequiredView<NetflixImageView>(R.id.image, true)
    val titleView by bindRequiredView<NetflixTextView>(R.id.body, true)
    val descriptionView by bindRequiredView<NetflixTextView>(R.id.description, true)
    val statusTextView by bindRequiredView<NetflixTextView>(R.id.statusText, true)
  }
}
