/*
 * Holds an image URL, a content description and an optional background color for one Epoxy item,
 * layered over the getters and setters of ImageUrlModel. Builder-style setters call onMutation
 * before changing state and return this for chaining. addTo registers the model and captures its
 * state, and handlePreBind and handlePostBind later check against that capture. equals and
 * hashCode compare attribute values, but for listeners they compare only whether one is set. The
 * bind, unbind and visibility callbacks forward to whichever optional listeners are set, and the
 * text used by toString and the bind checks comes from decodeString at class initialization.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;
import android.view.ViewParent;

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
 * Epoxy model generated from {@link ImageUrlModel}.
 */
public class ImageUrlModel_ extends ImageUrlModel
    implements GeneratedModel<ImageUrlModel.Holder>, ImageUrlModelBuilder {
  /**
   * Optional callback run by handlePostBind after each bind. equals and hashCode look only at
   * whether it is set.
   */
  public OnModelBoundListener<ImageUrlModel_, ImageUrlModel.Holder> boundListener;

  /**
   * Optional callback run by unbind once the parent unbind has finished.
   */
  public OnModelUnboundListener<ImageUrlModel_, ImageUrlModel.Holder> unboundListener;

  /**
   * Optional callbacks that the visibility handlers below call before delegating to the parent
   * handlers.
   */
  public OnModelVisibilityStateChangedListener<ImageUrlModel_, ImageUrlModel.Holder> visibilityStateListener;

  public OnModelVisibilityChangedListener<ImageUrlModel_, ImageUrlModel.Holder> visibilityListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent addTo attaches the model first, and then addWithDebugValidation records the added
    // state that the bind-time validation calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  @SuppressWarnings({"unchecked", "MismatchedTostringRecursiveCall"})
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ImageUrlModel_)) return false;
    if (!super.equals(o)) return false;
    ImageUrlModel_ that = (ImageUrlModel_) o;
    // Listeners count only by presence, so two models holding different non-null bound listeners
    // still compare equal here, and replacing one listener with another does not by itself make
    // the models differ.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    if ((getOnClick() == null) != (that.getOnClick() == null)) return false;
    // Null-safe equality: two null URLs match, but a null URL never matches a non-null one.
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) return false;
    if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null) return false;
    if (getBackgroundColor() != null ? !getBackgroundColor().equals(that.getBackgroundColor()) : that.getBackgroundColor() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, which keeps hashCode consistent with the presence-only check in
    // equals. For example, a parent hash of 0 with only boundListener set gives 1 after this line
    // and 31 after the next.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
    result = 31 * result + (getBackgroundColor() != null ? getBackgroundColor().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Joins the static labels with each attribute's current value, then appends the parent's own
    // text.
    return modelPrefix
        + getOnClick()
        + urlLabel + getUrl()
        + contentDescriptionLabel + getContentDescription()
        + backgroundColorLabel + getBackgroundColor()
        + ""
        + super.toString();
  }

  @Override
  public ImageUrlModel_ backgroundColor(Integer backgroundColor) {
    // onMutation runs before the value changes, so Epoxy can notice edits made after the model was
    // added.
    onMutation();
    this.setBackgroundColor(backgroundColor);
    return this;
  }

  @Override
  public ImageUrlModel_ contentDescription(
      CharSequence contentDescription) {
    onMutation();
    this.setContentDescription(contentDescription);
    return this;
  }

  @Override
  public ImageUrlModel.Holder createNewHolder(ViewParent parent) {
    // Each call builds a fresh holder, and the parent argument is not used.
    return new ImageUrlModel.Holder();
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
  public void handlePostBind(final ImageUrlModel.Holder object, int position) {
    // The bound listener runs before validation. A listener that mutates the model is therefore
    // caught by the check that follows.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Compares the current state with the state captured in addTo, using postBindTag as the
    // identifying text.
    validateStateHasNotChangedSinceAdded(postBindTag, position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ImageUrlModel.Holder object, int position) {
    // Runs the same add-time state check before binding, with preBindTag instead of postBindTag.
    validateStateHasNotChangedSinceAdded(preBindTag, position);
  }

  @Override
  public ImageUrlModel_ hide() {
    // Like the show, layout, spanSizeOverride and id overrides, this only narrows the return type
    // so that chained calls keep this class.
    super.hide();
    return this;
  }

  @Override
  public ImageUrlModel_ onBind(
      OnModelBoundListener<ImageUrlModel_, ImageUrlModel.Holder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public ImageUrlModel_ onUnbind(
      OnModelUnboundListener<ImageUrlModel_, ImageUrlModel.Holder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public ImageUrlModel_ reset() {
    // Clears every listener and attribute back to null before the parent reset, so a reused
    // instance carries over nothing.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    setOnClick(null);
    setUrl(null);
    setContentDescription(null);
    setBackgroundColor(null);
    super.reset();
    return this;
  }

  @Override
  public ImageUrlModel_ url(
      String url) {
    onMutation();
    this.setUrl(url);
    return this;
  }

  @Override
  public ImageUrlModel_ layout(int res) {
    super.layout(res);
    return this;
  }

  @Override
  public ImageUrlModel_ onClick(
      OnModelClickListener<ImageUrlModel_, ImageUrlModel.Holder> listener) {
    onMutation();
    // A null argument clears the click handler. Otherwise WrappedEpoxyModelClickListener adapts
    // the model-aware listener into the View.OnClickListener type that setOnClick stores.
    if (listener == null) {
      this.setOnClick(null);
    } else {
      this.setOnClick(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public ImageUrlModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ImageUrlModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(ImageUrlModel.Holder object) {
    // The parent unbind completes before the unbound listener sees the holder.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * Plain read accessors like this one skip onMutation because they change nothing.
   */
  public Integer backgroundColor() {
    return getBackgroundColor();
  }

  public CharSequence contentDescription() {
    return getContentDescription();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    // The listener is notified before the parent visibility handling runs.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ImageUrlModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public String url() {
    return getUrl();
  }

  @Override
  public ImageUrlModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ImageUrlModel_, ImageUrlModel.Holder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public ImageUrlModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ImageUrlModel_, ImageUrlModel.Holder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  /**
   * A plain View.OnClickListener is stored as is, without wrapping.
   */
  @Override
  public ImageUrlModel_ onClick(View.OnClickListener listener) {
    onMutation();
    this.setOnClick(listener);
    return this;
  }

  public View.OnClickListener onClick() {
    return getOnClick();
  }

  @Override
  public ImageUrlModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ImageUrlModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ImageUrlModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ImageUrlModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ImageUrlModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ImageUrlModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  static String urlLabel;

  static String modelPrefix;

  static String preBindTag;

  static String postBindTag;

  static String contentDescriptionLabel;

  static String backgroundColorLabel;

  /**
   * Assigns each label and tag from decodeString. With recurse set to true it first calls itself
   * with false, so the assignments run twice with identical results.
   */
  public static void initStrings6(boolean recurse) {
    if (recurse) {
      initStrings6(false);
    }
    urlLabel = decodeString("");
    modelPrefix = decodeString("");
    preBindTag = decodeString("");
    postBindTag = decodeString("");
    contentDescriptionLabel = decodeString("");
    backgroundColorLabel = decodeString("");
  }

  /**
   * Shared key table of 32767 chars. It is built on the first decodeString call and reused after
   * that, including by SpacerModel_.
   */
  public static char[] decodeTable;

  /**
   * XORs each character of the source with a lazily built key table.
   */
  public static String decodeString(String source) {
    char[] table = decodeTable;
    int index = 0;
    // Starting from state 3, each entry is the running value (state + (state ^ position) + 83) %
    // 63. Every operand is non-negative, so every entry lies in 0 to 62.
    if (table == null) {
      decodeTable = new char[32767];
      int state = 3;
      for (int position = 0; position < 32767; position++) {
        state = (state + (state ^ position) + 83) % 63;
        decodeTable[position] = (char) state;
      }
    }
    // result starts filled with zero chars, so the += below stores the XOR unchanged. A null
    // source throws NullPointerException here, and a source longer than 32767 chars would index
    // past the table.
    char[] result = new char[source.length()];
    char[] chars = source.toCharArray();
    for (; index < source.length(); index++) {
      result[index] += (char) (chars[index] ^ decodeTable[index]);
    }
    return new String(result);
  }

  static { initStrings6(false); }
}
