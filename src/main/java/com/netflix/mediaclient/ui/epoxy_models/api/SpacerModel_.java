/*
 * Describes a spacer item bound to a KotlinEpoxyHolder, with optional width and height, an int
 * visibility, an optional click listener and an optInMeasuring flag, layered over the getters and
 * setters of SpacerModel. Builder-style setters call onMutation and return this. addTo captures
 * the state that handlePreBind and handlePostBind later verify. equals and hashCode compare width,
 * height, visibility and optInMeasuring by value, but listeners only by presence. The labels and
 * bind tags come from ImageUrlModel_.decodeString, so that class is initialized and its key table
 * is built first.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Epoxy model generated from {@link SpacerModel}.
 */
public class SpacerModel_ extends SpacerModel
    implements GeneratedModel<KotlinEpoxyHolder>, SpacerModelBuilder {
  /**
   * Optional callback that handlePostBind runs after each bind. Only its presence affects equals
   * and hashCode.
   */
  public OnModelBoundListener<SpacerModel_, KotlinEpoxyHolder> boundListener;

  /**
   * Optional callback that unbind runs after the parent unbind.
   */
  public OnModelUnboundListener<SpacerModel_, KotlinEpoxyHolder> unboundListener;

  /**
   * Optional visibility callbacks, each called ahead of the matching parent handler.
   */
  public OnModelVisibilityStateChangedListener<SpacerModel_, KotlinEpoxyHolder> visibilityStateListener;

  public OnModelVisibilityChangedListener<SpacerModel_, KotlinEpoxyHolder> visibilityListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent addTo must attach the model before addWithDebugValidation records the snapshot
    // used by the bind-time checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  @SuppressWarnings({"unchecked", "MismatchedTostringRecursiveCall"})
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SpacerModel_)) return false;
    if (!super.equals(o)) return false;
    SpacerModel_ that = (SpacerModel_) o;
    // Listener fields compare by presence only, so swapping one non-null listener for another
    // leaves two models equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    // Null-safe comparison for the boxed width and height: both null counts as equal, and exactly
    // one null does not.
    if (getWidth() != null ? !getWidth().equals(that.getWidth()) : that.getWidth() != null) return false;
    if (getHeight() != null ? !getHeight().equals(that.getHeight()) : that.getHeight() != null) return false;
    // The int visibility and the boolean optInMeasuring compare directly by value.
    if (getVisibility() != that.getVisibility()) return false;
    // The click listener, like the other listeners, is compared only by whether it is set.
    if ((getClickListener() == null) != (that.getClickListener() == null)) return false;
    if (getOptInMeasuring() != that.getOptInMeasuring()) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The listener terms add 1 or 0 so that the hash agrees with the presence-only checks in
    // equals.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (getWidth() != null ? getWidth().hashCode() : 0);
    result = 31 * result + (getHeight() != null ? getHeight().hashCode() : 0);
    // The visibility int is folded in directly. For example, a running result of 2 with visibility
    // 4 becomes 31 * 2 + 4 = 66.
    result = 31 * result + getVisibility();
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    // The boolean contributes 1 when true and 0 when false.
    result = 31 * result + (getOptInMeasuring() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Pairs each static label with its attribute's current value, then appends the parent's text.
    return widthPrefix
        + getWidth()
        + heightLabel + getHeight()
        + visibilityLabel + getVisibility()
        + clickListenerLabel + getClickListener()
        + optInMeasuringLabel + getOptInMeasuring()
        + ""
        + super.toString();
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
  public void handlePostBind(final KotlinEpoxyHolder object, int position) {
    // The listener runs before validation, so a mutation made inside it is reported by the check
    // below.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Checks that the model still matches the state recorded in addTo, labelled with postBindTag.
    validateStateHasNotChangedSinceAdded(postBindTag, position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, KotlinEpoxyHolder object, int position) {
    // The same add-time check, run before binding and labelled with preBindTag.
    validateStateHasNotChangedSinceAdded(preBindTag, position);
  }

  @Override
  public SpacerModel_ height(Integer height) {
    // Calling onMutation first lets Epoxy flag changes made after the model was added to a
    // controller.
    onMutation();
    this.setHeight(height);
    return this;
  }

  @Override
  public SpacerModel_ hide() {
    // This and the other plain overrides only return this class so that builder chains keep their
    // type.
    super.hide();
    return this;
  }

  @Override
  public SpacerModel_ onBind(
      OnModelBoundListener<SpacerModel_, KotlinEpoxyHolder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public SpacerModel_ onUnbind(
      OnModelUnboundListener<SpacerModel_, KotlinEpoxyHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public SpacerModel_ optInMeasuring(
      boolean optInMeasuring) {
    onMutation();
    this.setOptInMeasuring(optInMeasuring);
    return this;
  }

  @Override
  public SpacerModel_ reset() {
    // Returns every listener and attribute to its default (null, 0 or false) before the parent
    // reset runs.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    setWidth(null);
    setHeight(null);
    setVisibility(0);
    setClickListener(null);
    setOptInMeasuring(false);
    super.reset();
    return this;
  }

  @Override
  public SpacerModel_ visibility(int visibility) {
    onMutation();
    this.setVisibility(visibility);
    return this;
  }

  @Override
  public SpacerModel_ width(Integer width) {
    onMutation();
    this.setWidth(width);
    return this;
  }

  @Override
  public SpacerModel_ clickListener(
      OnModelClickListener<SpacerModel_, KotlinEpoxyHolder> listener) {
    onMutation();
    // Null clears the listener. Otherwise the model-aware listener is wrapped so it can be stored
    // as a View.OnClickListener.
    if (listener == null) {
      this.setClickListener(null);
    } else {
      this.setClickListener(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public SpacerModel_ layout(int res) {
    super.layout(res);
    return this;
  }

  @Override
  public SpacerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SpacerModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(KotlinEpoxyHolder object) {
    // The unbound listener is called only after the parent unbind completes.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * Accessors like this one only read state and do not call onMutation.
   */
  public Integer height() {
    return getHeight();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, KotlinEpoxyHolder object) {
    // The listener hears the change before the parent handler runs.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, KotlinEpoxyHolder object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public boolean optInMeasuring() {
    return getOptInMeasuring();
  }

  @Override
  public SpacerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public int visibility() {
    return getVisibility();
  }

  public Integer width() {
    return getWidth();
  }

  @Override
  public SpacerModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SpacerModel_, KotlinEpoxyHolder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public SpacerModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpacerModel_, KotlinEpoxyHolder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public SpacerModel_ clickListener(View.OnClickListener listener) {
    onMutation();
    // A plain View.OnClickListener is kept without wrapping.
    this.setClickListener(listener);
    return this;
  }

  public View.OnClickListener clickListener() {
    return getClickListener();
  }

  /**
   * Each id overload passes straight to the parent and returns this.
   */
  @Override
  public SpacerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SpacerModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SpacerModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SpacerModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SpacerModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SpacerModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Text filled by initStrings7 when the class loads. toString and the bind-time checks use it.
   */
  static String postBindTag;

  static String clickListenerLabel;

  static String preBindTag;

  static String widthPrefix;

  static String visibilityLabel;

  static String heightLabel;

  static String optInMeasuringLabel;

  /**
   * Assigns every label and tag. When recurse is true, it first runs itself with false, repeating
   * the same assignments.
   */
  public static void initStrings7(boolean recurse) {
    if (recurse) {
      initStrings7(false);
    }
    // Calling ImageUrlModel_.decodeString initializes that class if needed, which builds the
    // shared key table before these values are computed.
    postBindTag = ImageUrlModel_.decodeString("");
    clickListenerLabel = ImageUrlModel_.decodeString("");
    preBindTag = ImageUrlModel_.decodeString("");
    widthPrefix = ImageUrlModel_.decodeString("");
    visibilityLabel = ImageUrlModel_.decodeString("");
    heightLabel = ImageUrlModel_.decodeString("");
    optInMeasuringLabel = ImageUrlModel_.decodeString("");
  }

  static { initStrings7(false); }
}
