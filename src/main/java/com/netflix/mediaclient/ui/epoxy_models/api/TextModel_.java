/*
 * Builds an Epoxy list item that shows text, given either as a CharSequence or as an int string
 * id, with optional click, bind, unbind and visibility listeners. Each fluent setter for those
 * fields calls onMutation before changing state and returns this, so calls chain while the model
 * is built. After addTo registers it with a controller, handlePreBind and handlePostBind check
 * that its state has not changed since it was added. Equality and hashing compare text, string id,
 * links-clickable and sticky by value, but listeners only by whether they are set. The labels used
 * by toString and the bind checks are static and filled by initStrings when the class loads.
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

public class TextModel_ extends TextModel implements GeneratedModel<TextModel.Holder>, TextModelBuilder {
  /**
   * Label and message strings shared by every instance; initStrings sets them, and toString and
   * the two bind checks read them.
   */
  static String textLabel;
  static String stringIdLabel;
  static String postBindMessage;
  static String preBindMessage;
  static String stickyLabel;
  static String toStringPrefix;
  static String linksClickableLabel;
  /**
   * Listeners set through the fluent onBind, onUnbind and visibility methods; each stays null
   * until set and is cleared again by reset.
   */
  public OnModelBoundListener<TextModel_, TextModel.Holder> onBoundListener;
  public OnModelUnboundListener<TextModel_, TextModel.Holder> onUnboundListener;
  public OnModelVisibilityStateChangedListener<TextModel_, TextModel.Holder> onVisibilityStateChangedListener;
  public OnModelVisibilityChangedListener<TextModel_, TextModel.Holder> onVisibilityChangedListener;

  static {
    // Runs once at class load, so the labels are set before any toString or bind check can read
    // them.
    initStrings(false);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the parent registers the model, this ties it to the controller so the bind hooks can
    // compare later state against the state at this point.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TextModel_)) return false;
    if (!super.equals(o)) return false;
    TextModel_ that = (TextModel_) o;
    // Listeners count only by presence: two models holding different non-null bound listeners are
    // still equal, so passing a fresh lambda on each build does not make the model look changed.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((getOnClick() == null) != (that.getOnClick() == null)) {
      return false;
    }
    // Null-safe text comparison: both null counts as equal, exactly one null does not.
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    if (getStringId() != that.getStringId()) {
      return false;
    }
    if (getLinksClickable() != that.getLinksClickable()) {
      return false;
    }
    if (isSticky() != that.isSticky()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, so equal models hash alike: each listener adds 1 if set and 0 if not, never
    // its own hash. For example, with only onBoundListener set, that step adds 1 to 31 times the
    // parent hash.
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    result = 31 * result + getStringId();
    result = 31 * result + (getLinksClickable() ? 1 : 0);
    result = 31 * result + (isSticky() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Joins the static labels with each field value; the click listener is printed straight after
    // the prefix with no label of its own.
    return toStringPrefix +
        getOnClick() +
        textLabel + getText() +
        stringIdLabel + getStringId() +
        linksClickableLabel + getLinksClickable() +
        stickyLabel + isSticky() +
        "" + super.toString();
  }

  @Override
  public com.netflix.mediaclient.ui.epoxy_models.api.TextModel.Holder createNewHolder(
      ViewParent parent) {
    // The holder starts empty here; Epoxy attaches the view to it later.
    return new Holder();
  }

  @Override
  public void handlePostBind(com.netflix.mediaclient.ui.epoxy_models.api.TextModel.Holder object,
      int position) {
    TextModel_ abstractModel = this;
    // The caller's bound listener runs first, then the state check, which receives the position
    // for its message.
    if (onBoundListener != null) {
      onBoundListener.onModelBound(abstractModel, object, position);
    }
    validateStateHasNotChangedSinceAdded(postBindMessage, position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      com.netflix.mediaclient.ui.epoxy_models.api.TextModel.Holder object, int position) {
    // Checked before binding as well, so a model changed after addTo is reported before its view
    // shows the new state.
    validateStateHasNotChangedSinceAdded(preBindMessage, position);
  }

  @Override
  public TextModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public com.netflix.mediaclient.ui.epoxy_models.api.TextModel_ isSticky(boolean sticky) {
    // onMutation runs before the field changes so that an already added model can be caught being
    // altered; the same order holds in every setter below that calls it.
    onMutation();
    super.setSticky(sticky);
    return this;
  }

  @Override
  public com.netflix.mediaclient.ui.epoxy_models.api.TextModel_ linksClickable(
      boolean linksClickable) {
    onMutation();
    setLinksClickable(linksClickable);
    return this;
  }

  @Override
  public com.netflix.mediaclient.ui.epoxy_models.api.TextModel_ onBind(
      OnModelBoundListener<TextModel_, TextModel.Holder> listener) {
    onMutation();
    this.onBoundListener = listener;
    return this;
  }

  @Override
  public com.netflix.mediaclient.ui.epoxy_models.api.TextModel_ onUnbind(
      OnModelUnboundListener<TextModel_, TextModel.Holder> listener) {
    onMutation();
    this.onUnboundListener = listener;
    return this;
  }

  @Override
  public TextModel_ reset() {
    // Clears each field to its default without calling onMutation, then lets the parent reset its
    // own state.
    onBoundListener = null;
    onUnboundListener = null;
    onVisibilityStateChangedListener = null;
    onVisibilityChangedListener = null;
    setOnClick((View.OnClickListener) null);
    setText((CharSequence) null);
    // Zero is the value reset uses for the string id.
    setStringId(0);
    setLinksClickable(false);
    super.setSticky(false);
    super.reset();
    return this;
  }

  @Override
  public com.netflix.mediaclient.ui.epoxy_models.api.TextModel_ stringId(int stringId) {
    onMutation();
    setStringId(stringId);
    return this;
  }

  @Override
  public com.netflix.mediaclient.ui.epoxy_models.api.TextModel_ text(CharSequence text) {
    onMutation();
    setText(text);
    return this;
  }

  @Override
  public com.netflix.mediaclient.ui.epoxy_models.api.TextModel_ layout(int layoutRes) {
    // Layout, visibility, span and id setters only forward to the parent and narrow the return
    // type to this class; they do not call onMutation here.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public com.netflix.mediaclient.ui.epoxy_models.api.TextModel_ onClick(
      OnModelClickListener<TextModel_, TextModel.Holder> listener) {
    onMutation();
    // A null listener clears the click handler; otherwise the model-aware listener is wrapped so
    // it can be stored as a plain View.OnClickListener.
    if (listener == null) {
      setOnClick((View.OnClickListener) null);
    } else {
      setOnClick(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public TextModel_ show() {
    super.show();
    return this;
  }

  @Override
  public com.netflix.mediaclient.ui.epoxy_models.api.TextModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(
      com.netflix.mediaclient.ui.epoxy_models.api.TextModel.Holder holder) {
    // The parent's unbind runs first; the listener is read into a local once and called only if
    // set.
    super.unbind(holder);
    OnModelUnboundListener<TextModel_, TextModel.Holder> listener = onUnboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean isSticky() {
    return super.isSticky();
  }

  public boolean linksClickable() {
    return getLinksClickable();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      com.netflix.mediaclient.ui.epoxy_models.api.TextModel.Holder holder) {
    // The caller's listener is notified before the parent's handling, with the model and holder
    // moved to the front of the argument list.
    OnModelVisibilityChangedListener<TextModel_, TextModel.Holder> listener = onVisibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      com.netflix.mediaclient.ui.epoxy_models.api.TextModel.Holder holder) {
    // Same order as onVisibilityChanged: the caller's listener first, then the parent.
    OnModelVisibilityStateChangedListener<TextModel_, TextModel.Holder> listener = onVisibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public com.netflix.mediaclient.ui.epoxy_models.api.TextModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public int stringId() {
    return getStringId();
  }

  public CharSequence text() {
    return getText();
  }

  @Override
  public com.netflix.mediaclient.ui.epoxy_models.api.TextModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TextModel_, TextModel.Holder> listener) {
    onMutation();
    this.onVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public com.netflix.mediaclient.ui.epoxy_models.api.TextModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TextModel_, TextModel.Holder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public com.netflix.mediaclient.ui.epoxy_models.api.TextModel_ onClick(View.OnClickListener listener) {
    onMutation();
    setOnClick(listener);
    return this;
  }

  public View.OnClickListener onClick() {
    return getOnClick();
  }

  @Override
  public com.netflix.mediaclient.ui.epoxy_models.api.TextModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public com.netflix.mediaclient.ui.epoxy_models.api.TextModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public com.netflix.mediaclient.ui.epoxy_models.api.TextModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public com.netflix.mediaclient.ui.epoxy_models.api.TextModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public com.netflix.mediaclient.ui.epoxy_models.api.TextModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public com.netflix.mediaclient.ui.epoxy_models.api.TextModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Sets every static label from ImageUrlModel_.decodeString. Passing true first calls this method
   * with false, so the seven assignments run twice; passing false runs them once.
   */
  public static void initStrings(boolean reinitialize) {
    if (reinitialize) {
      initStrings(false);
    }
    stringIdLabel = ImageUrlModel_.decodeString("");
    stickyLabel = ImageUrlModel_.decodeString("");
    linksClickableLabel = ImageUrlModel_.decodeString("");
    toStringPrefix = ImageUrlModel_.decodeString("");
    postBindMessage = ImageUrlModel_.decodeString("");
    preBindMessage = ImageUrlModel_.decodeString("");
    textLabel = ImageUrlModel_.decodeString("");
  }
}
