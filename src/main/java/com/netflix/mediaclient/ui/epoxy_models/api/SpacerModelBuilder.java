/*
 * Lists the calls that size and set up one spacer row: width, height, visibility, measuring, click
 * and lifecycle listeners, layout, span size and id. Every setter returns the builder, so the
 * calls chain.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/** The builder side of {@link SpacerModel_}: the setters a controller calls while building models. */
public interface SpacerModelBuilder {
  /**
   * height and width take boxed Integers, so either can be passed as null.
   */
  SpacerModelBuilder height(Integer height);

  SpacerModelBuilder onBind(OnModelBoundListener<SpacerModel_, KotlinEpoxyHolder> listener);

  SpacerModelBuilder onUnbind(OnModelUnboundListener<SpacerModel_, KotlinEpoxyHolder> listener);

  SpacerModelBuilder optInMeasuring(boolean optInMeasuring);

  SpacerModelBuilder visibility(int visibility);

  SpacerModelBuilder width(Integer width);

  /**
   * This overload receives the model, its holder, the clicked view and its position. The
   * View.OnClickListener overload gets only the view.
   */
  SpacerModelBuilder clickListener(OnModelClickListener<SpacerModel_, KotlinEpoxyHolder> listener);

  SpacerModelBuilder layout(int res);

  SpacerModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * Fires only when an EpoxyVisibilityTracker is attached to the RecyclerView.
   */
  SpacerModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SpacerModel_, KotlinEpoxyHolder> listener);

  SpacerModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpacerModel_, KotlinEpoxyHolder> listener);

  SpacerModelBuilder clickListener(View.OnClickListener listener);

  SpacerModelBuilder id(long id);

  /**
   * Each id overload reduces its arguments to one long id, which Epoxy uses to match models across
   * builds.
   */
  SpacerModelBuilder id(Number... ids);

  SpacerModelBuilder id(long id1, long id2);

  SpacerModelBuilder id(CharSequence key);

  SpacerModelBuilder id(CharSequence key1, CharSequence... keys);

  SpacerModelBuilder id(CharSequence key, long id);
}
