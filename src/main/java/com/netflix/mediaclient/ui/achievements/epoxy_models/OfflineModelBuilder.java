/*
 * Lists the calls a controller chains to place one offline-notice row. Each returns the builder,
 * so setup reads as one expression. The row holds no data of its own, so only listeners, layout,
 * span size and id can be set.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/** The builder side of {@link OfflineModel_}: the setters a controller calls while building models. */
public interface OfflineModelBuilder {
  /**
   * Called with the model and its holder each time the row is bound to a view. onUnbind is called
   * when that view is released.
   */
  OfflineModelBuilder onBind(OnModelBoundListener<OfflineModel_, OfflineModel.Holder> listener);

  OfflineModelBuilder onUnbind(OnModelUnboundListener<OfflineModel_, OfflineModel.Holder> listener);

  OfflineModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<OfflineModel_, OfflineModel.Holder> listener);

  OfflineModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<OfflineModel_, OfflineModel.Holder> listener);

  /**
   * Replaces the achievements_offline_row layout that getDefaultLayout gives.
   */
  OfflineModelBuilder layout(int layoutRes);

  OfflineModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  OfflineModelBuilder id(long id);

  OfflineModelBuilder id(Number... ids);

  OfflineModelBuilder id(long itemIdStart, long itemIdEnd);

  OfflineModelBuilder id(CharSequence key);

  OfflineModelBuilder id(CharSequence key1, CharSequence... keys);

  OfflineModelBuilder id(CharSequence key, long value);
}
