/*
 * Adapts the offline placeholder model to Epoxy without adding data fields, only the four optional
 * listeners. Its equals and hashCode therefore depend on the base model plus whether each listener
 * is set. Listener setters call onMutation first so changes after addTo are caught, and the bind
 * hooks check that the model is unchanged since it was added. The three static strings come from
 * AchievementCardModel_.decodeString at class load, so this class shares that class's key table.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class OfflineModel_ extends OfflineModel implements GeneratedModel<OfflineModel.Holder>, OfflineModelBuilder {
    /**
     * Optional callbacks, each of which may stay null. Only whether each one is set takes part in
     * equals and hashCode.
     */
    public OnModelBoundListener<OfflineModel_, Holder> boundListener;
    public OnModelUnboundListener<OfflineModel_, Holder> unboundListener;
    public OnModelVisibilityStateChangedListener<OfflineModel_, Holder> visibilityStateListener;
    public OnModelVisibilityChangedListener<OfflineModel_, Holder> visibilityListener;

    static {
        // Fills prefixLabel and the two bind tags before toString or any bind check reads them.
        initStrings(false);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the base addTo so the model is already added when Epoxy records it for the
        // later bind checks.
        addWithDebugValidation(controller);
    }

    /**
     * With no fields of its own, two offline models are equal when super.equals agrees and the
     * same listeners are set or unset.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OfflineModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        OfflineModel_ that = (OfflineModel_) o;
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: with only boundListener set, the result is super.hashCode() * 923521 + 29791,
        // that is 31^4 and 31^3, wrapping on int overflow.
        int result = (((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0);
        return result;
    }

    public String toString() {
        // Writes prefixLabel followed by the base toString.
        return new StringBuilder().append(prefixLabel).append(super.toString()).toString();
    }

    public void handlePreBind(EpoxyViewHolder eph, Holder holder, int position) {
        // Checks that no state changed since addTo and tags the check with preBindTag and the
        // adapter position.
        validateStateHasNotChangedSinceAdded(preBindTag, position);
    }

    public void handlePostBind(Holder holder, int position) {
        // The bound listener runs before the post-bind check, so any change it makes to the model
        // is caught.
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded(postBindTag, position);
    }

    public Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    public void unbind(Holder holder) {
        // The base unbind runs first and the unbound listener is called afterwards.
        super.unbind(holder);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, holder);
        }
    }

    public OfflineModel_ onBind(OnModelBoundListener<OfflineModel_, Holder> listener) {
        // Each listener setter calls onMutation before storing, so Epoxy can reject a change to a
        // model that is already added.
        onMutation();
        this.boundListener = listener;
        return this;
    }

    public OfflineModel_ onUnbind(OnModelUnboundListener<OfflineModel_, Holder> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    public OfflineModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<OfflineModel_, Holder> listener) {
        onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    public OfflineModel_ onVisibilityChanged(OnModelVisibilityChangedListener<OfflineModel_, Holder> listener) {
        onMutation();
        this.visibilityListener = listener;
        return this;
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder holder) {
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public void onVisibilityStateChanged(int visibilityState, Holder holder) {
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    public OfflineModel_ reset() {
        // Drops all four listeners before the base reset so a reused model starts without
        // callbacks.
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        super.reset();
        return this;
    }

    public OfflineModel_ hide() {
        // These forward to the base class and return this as OfflineModel_ so chained calls keep
        // the subclass type.
        super.hide();
        return this;
    }

    public OfflineModel_ show() {
        super.show();
        return this;
    }

    public OfflineModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public OfflineModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public OfflineModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * The id overloads forward to the base class, and the diff uses the id to match this model
     * across builds.
     */
    public OfflineModel_ id(long id) {
        super.id(id);
        return this;
    }

    public OfflineModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    public OfflineModel_ id(long itemIdStart, long itemIdEnd) {
        super.id(itemIdStart, itemIdEnd);
        return this;
    }

    public OfflineModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public OfflineModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    public OfflineModel_ id(CharSequence key, long value) {
        super.id(key, value);
        return this;
    }

    /**
     * With force set to true, it first runs the unforced pass and then assigns the three strings
     * again.
     */
    public static void initStrings(boolean force) {
        if (force) {
            initStrings(false);
        }
        // Loading this class also loads AchievementCardModel_ and builds its key table if no
        // decode has run yet.
        prefixLabel = AchievementCardModel_.decodeString("");
        postBindTag = AchievementCardModel_.decodeString("");
        preBindTag = AchievementCardModel_.decodeString("");
    }

    /**
     * Tags used by the bind checks and the toString prefix, shared by all instances.
     */
    static String preBindTag;

    static String prefixLabel;

    static String postBindTag;
}
