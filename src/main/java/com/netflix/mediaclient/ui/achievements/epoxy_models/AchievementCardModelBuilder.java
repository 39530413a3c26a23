/*
 * Declares the chainable setters of an achievement card's Epoxy model. Each setter returns the
 * builder, so a controller can set the card's content, its place in a sublist and its listeners in
 * one expression.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import android.graphics.drawable.Drawable;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.netflix.mediaclient.ui.achievements.SublistTitlesController;
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener;
import kotlin.Pair;

/** The builder side of {@link AchievementCardModel_}: the setters a controller calls while building models. */
public interface AchievementCardModelBuilder {
  /**
   * Bind and unbind listeners receive the concrete generated model together with its Holder.
   */
  AchievementCardModelBuilder onBind(OnModelBoundListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

  AchievementCardModelBuilder onUnbind(OnModelUnboundListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

  AchievementCardModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

  AchievementCardModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

  /**
   * Overrides the layout resource the model inflates.
   */
  AchievementCardModelBuilder layout(int layoutRes);

  /**
   * Only matters when the list uses a grid layout.
   */
  AchievementCardModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  AchievementCardModelBuilder achievementImageUrl(String achievementImageUrl);

  AchievementCardModelBuilder fallbackImage(Drawable fallbackImage);

  AchievementCardModelBuilder title(String title);

  AchievementCardModelBuilder description(String description);

  AchievementCardModelBuilder statusText(Pair<String, String> statusText);

  AchievementCardModelBuilder background(Drawable background);

  /**
   * SublistTitlesController groups on-screen cards by this type to place each sublist's title.
   */
  AchievementCardModelBuilder sublistType(SublistTitlesController.SublistType sublistType);

  AchievementCardModelBuilder opacity(float opacity);

  AchievementCardModelBuilder highlight(boolean highlight);

  /**
   * SublistTitlesController steps back posInSublist card widths, margins included, to find where
   * the sublist starts. For example, posInSublist 2 with 100-pixel cards and no margins puts the
   * start 200 pixels left of the card.
   */
  AchievementCardModelBuilder posInSublist(int posInSublist);

  AchievementCardModelBuilder renderCompletionListener(RenderCompletionListener renderCompletionListener);

  /**
   * Following Epoxy's rules, the id overloads build the model id from a number, several numbers, a
   * range or text keys, and the id must be unique among the controller's models.
   */
  AchievementCardModelBuilder id(long id);

  AchievementCardModelBuilder id(Number... ids);

  AchievementCardModelBuilder id(long itemIdStart, long itemIdEnd);

  AchievementCardModelBuilder id(CharSequence key);

  AchievementCardModelBuilder id(CharSequence key1, CharSequence... keys);

  AchievementCardModelBuilder id(CharSequence key, long value);
}
