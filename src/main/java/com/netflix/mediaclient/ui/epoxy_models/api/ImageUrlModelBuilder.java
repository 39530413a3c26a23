/*
 * Lists the calls that set up one image row: its url, background colour and content description,
 * click and lifecycle listeners, layout, span size and id. Every setter returns the builder, so
 * the calls chain.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/** The builder side of {@link ImageUrlModel_}: the setters a controller calls while building models. */
public interface ImageUrlModelBuilder {
  /**
   * Takes a boxed Integer, so null can be passed.
   */
  ImageUrlModelBuilder backgroundColor(Integer backgroundColor);

  ImageUrlModelBuilder contentDescription(CharSequence contentDescription);

  ImageUrlModelBuilder onBind(OnModelBoundListener<ImageUrlModel_, ImageUrlModel.Holder> listener);

  ImageUrlModelBuilder onUnbind(OnModelUnboundListener<ImageUrlModel_, ImageUrlModel.Holder> listener);

  ImageUrlModelBuilder url(String url);

  ImageUrlModelBuilder layout(int res);

  /**
   * This overload receives the model, its holder, the clicked view and its position. The
   * View.OnClickListener overload further down gets only the view.
   */
  ImageUrlModelBuilder onClick(OnModelClickListener<ImageUrlModel_, ImageUrlModel.Holder> listener);

  ImageUrlModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * Visibility callbacks fire only when an EpoxyVisibilityTracker is attached to the RecyclerView.
   */
  ImageUrlModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ImageUrlModel_, ImageUrlModel.Holder> listener);

  ImageUrlModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ImageUrlModel_, ImageUrlModel.Holder> listener);

  ImageUrlModelBuilder onClick(View.OnClickListener listener);

  ImageUrlModelBuilder id(long id);

  /**
   * Each id overload reduces its arguments to the model's single long id. Epoxy matches models
   * across builds by that id.
   */
  ImageUrlModelBuilder id(Number... ids);

  ImageUrlModelBuilder id(long id1, long id2);

  ImageUrlModelBuilder id(CharSequence key);

  ImageUrlModelBuilder id(CharSequence key1, CharSequence... keys);

  ImageUrlModelBuilder id(CharSequence key, long id);
}
