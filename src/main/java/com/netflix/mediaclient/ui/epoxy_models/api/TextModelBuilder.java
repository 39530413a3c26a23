/*
 * Lists the calls that set up one text row: its text, sticky flag, link clicking, click and
 * lifecycle listeners, layout, span size and id. Every setter returns the builder, so the calls
 * chain.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/** The builder side of {@link TextModel_}: the setters a controller calls while building models. */
public interface TextModelBuilder {
  TextModelBuilder isSticky(boolean sticky);

  TextModelBuilder linksClickable(boolean linksClickable);

  TextModelBuilder onBind(OnModelBoundListener<TextModel_, TextModel.Holder> listener);

  TextModelBuilder onUnbind(OnModelUnboundListener<TextModel_, TextModel.Holder> listener);

  /**
   * stringId takes a string resource id, while text takes the characters themselves.
   */
  TextModelBuilder stringId(int stringId);

  TextModelBuilder text(CharSequence text);

  TextModelBuilder layout(int layoutRes);

  TextModelBuilder onClick(OnModelClickListener<TextModel_, TextModel.Holder> listener);

  /**
   * The callback gets the grid's total span count, the row's position and the item count, and
   * returns how many spans the row takes.
   */
  TextModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  TextModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TextModel_, TextModel.Holder> listener);

  TextModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TextModel_, TextModel.Holder> listener);

  TextModelBuilder onClick(View.OnClickListener listener);

  TextModelBuilder id(long id);

  /**
   * Each id overload reduces its arguments to the model's single long id, which Epoxy uses to
   * match models across builds.
   */
  TextModelBuilder id(Number... ids);

  TextModelBuilder id(long id1, long id2);

  TextModelBuilder id(CharSequence key);

  TextModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TextModelBuilder id(CharSequence key, long id);
}
