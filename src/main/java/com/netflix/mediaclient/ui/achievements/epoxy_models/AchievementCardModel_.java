/*
 * Adapts the achievement card model to the Epoxy list framework. Each chained setter calls
 * onMutation before it stores a card field, so a change made after the model was added to a
 * controller is caught. equals and hashCode fold in every card field, and that is what Epoxy's
 * diff uses to decide whether a card must rebind. Binding runs handlePreBind and then
 * handlePostBind, and both check that the state has not changed since addTo. The static label and
 * tag strings are filled through decodeString when the class loads.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import android.graphics.drawable.Drawable;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.netflix.mediaclient.ui.achievements.SublistTitlesController;
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener;

import kotlin.Pair;

public class AchievementCardModel_ extends AchievementCardModel implements GeneratedModel<AchievementCardModel.Holder>, AchievementCardModelBuilder {
    /**
     * Optional callbacks set by onBind, onUnbind, onVisibilityStateChanged and
     * onVisibilityChanged. Each may stay null, and equals and hashCode look only at whether each
     * one is set.
     */
    public OnModelBoundListener<AchievementCardModel_, Holder> boundListener;
    public OnModelUnboundListener<AchievementCardModel_, Holder> unboundListener;
    public OnModelVisibilityStateChangedListener<AchievementCardModel_, Holder> visibilityStateListener;
    public OnModelVisibilityChangedListener<AchievementCardModel_, Holder> visibilityListener;

    static {
        // Fills the static labels and tags once at class load, before toString or any bind check
        // reads them.
        initStrings(false);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the base addTo, so the model is already added when Epoxy records it for the
        // later validateStateHasNotChangedSinceAdded checks.
        addWithDebugValidation(controller);
    }

    /**
     * Two cards are equal only if super.equals agrees and every field matches. Drawables and the
     * status pair use their own equals. Listeners, including the render completion listener, count
     * only by being set or not, so passing a new lambda on each build does not by itself force a
     * rebind.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AchievementCardModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AchievementCardModel_ that = (AchievementCardModel_) o;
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
        if (getAchievementImageUrl() == null ? that.getAchievementImageUrl() != null : !getAchievementImageUrl().equals(that.getAchievementImageUrl())) {
            return false;
        }
        if (getFallbackImage() == null ? that.getFallbackImage() != null : !getFallbackImage().equals(that.getFallbackImage())) {
            return false;
        }
        if (getTitle() == null ? that.getTitle() != null : !getTitle().equals(that.getTitle())) {
            return false;
        }
        if (getDescription() == null ? that.getDescription() != null : !getDescription().equals(that.getDescription())) {
            return false;
        }
        if (getStatusText() == null ? that.getStatusText() != null : !getStatusText().equals(that.getStatusText())) {
            return false;
        }
        if (getBackground() == null ? that.getBackground() != null : !getBackground().equals(that.getBackground())) {
            return false;
        }
        if (getSublistType() == null ? that.getSublistType() != null : !getSublistType().equals(that.getSublistType())) {
            return false;
        }
        // Float.compare is used rather than ==, so NaN equals NaN while 0.0f and -0.0f differ.
        if (Float.compare(that.getOpacity(), getOpacity()) != 0) {
            return false;
        }
        if (getHighlight() != that.getHighlight()) {
            return false;
        }
        if (getPosInSublist() != that.getPosInSublist()) {
            return false;
        }
        if ((getRenderCompletionListener() == null) != (that.getRenderCompletionListener() == null)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the usual multiply-by-31 fold in the same field order as equals. A null field adds
        // 0 and a set listener adds 1, which keeps the hash consistent with equals.
        int result = ((((((((((((((((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31) + (getAchievementImageUrl() != null ? getAchievementImageUrl().hashCode() : 0)) * 31) + (getFallbackImage() != null ? getFallbackImage().hashCode() : 0)) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + (getDescription() != null ? getDescription().hashCode() : 0)) * 31) + (getStatusText() != null ? getStatusText().hashCode() : 0)) * 31) + (getBackground() != null ? getBackground().hashCode() : 0)) * 31) + (getSublistType() != null ? getSublistType().hashCode() : 0)) * 31;
        // An opacity of 0.0f adds 0, the same as floatToIntBits(0.0f). A value of -0.0f also adds
        // 0 even though equals tells it apart, so the two models only share a hash.
        return ((((((result + (getOpacity() != 0.0f ? Float.floatToIntBits(getOpacity()) : 0)) * 31) + (getHighlight() ? 1 : 0)) * 31) + getPosInSublist()) * 31) + (getRenderCompletionListener() != null ? 1 : 0);
    }

    public String toString() {
        // Writes prefixLabel, then alternates each field value with its static label, and ends
        // with the base toString.
        return new StringBuilder().append(prefixLabel).append(((AchievementCardModel) this).getAchievementImageUrl()).append(achievementImageUrlLabel).append(((AchievementCardModel) this).getFallbackImage()).append(fallbackImageLabel).append(((AchievementCardModel) this).getTitle()).append(titleLabel).append(((AchievementCardModel) this).getDescription()).append(descriptionLabel).append(((AchievementCardModel) this).getStatusText()).append(statusTextLabel).append(((AchievementCardModel) this).getBackground()).append(backgroundLabel).append(((AchievementCardModel) this).getSublistType()).append(sublistTypeLabel).append(((AchievementCardModel) this).getOpacity()).append(opacityLabel).append(((AchievementCardModel) this).getHighlight()).append(highlightLabel).append(((AchievementCardModel) this).getPosInSublist()).append(posInSublistLabel).append(((AchievementCardModel) this).getRenderCompletionListener()).append("").append(super.toString()).toString();
    }

    public void handlePreBind(EpoxyViewHolder eph, Holder holder, int position) {
        // Checks that no field changed since addTo and reports the check with preBindTag and the
        // adapter position.
        validateStateHasNotChangedSinceAdded(preBindTag, position);
    }

    public void handlePostBind(Holder holder, int position) {
        // The bound listener runs before the post-bind check, so any change the listener makes to
        // the model is caught by that check.
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded(postBindTag, position);
    }

    public Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    public void unbind(Holder holder) {
        // The base cleanup runs first and the unbound listener is called afterwards with the same
        // holder.
        super.unbind(holder);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, holder);
        }
    }

    public AchievementCardModel_ onBind(OnModelBoundListener<AchievementCardModel_, Holder> listener) {
        // Every listener and field setter calls onMutation before it stores, which lets Epoxy
        // reject changes to a model that is already added.
        onMutation();
        this.boundListener = listener;
        return this;
    }

    public AchievementCardModel_ onUnbind(OnModelUnboundListener<AchievementCardModel_, Holder> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    public AchievementCardModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AchievementCardModel_, Holder> listener) {
        onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    public AchievementCardModel_ onVisibilityChanged(OnModelVisibilityChangedListener<AchievementCardModel_, Holder> listener) {
        onMutation();
        this.visibilityListener = listener;
        return this;
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder holder) {
        if (this.visibilityListener != null) {
            // The caller's listener is notified before the base class handles the same visibility
            // event.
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

    public AchievementCardModel_ reset() {
        // Clears every listener and returns each field to its default, then runs the base reset.
        // The defaults are null, opacity 0.0f, highlight false and position 0, so a reused model
        // compares as freshly built.
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        setAchievementImageUrl(null);
        setFallbackImage(null);
        setTitle(null);
        setDescription(null);
        setStatusText(null);
        setBackground(null);
        setSublistType(null);
        setOpacity(0.0f);
        setHighlight(false);
        setPosInSublist(0);
        setRenderCompletionListener(null);
        super.reset();
        return this;
    }

    public AchievementCardModel_ hide() {
        // The visibility, layout and span overrides forward to the base class and return this as
        // AchievementCardModel_, so chained calls keep the subclass type.
        super.hide();
        return this;
    }

    public AchievementCardModel_ show() {
        super.show();
        return this;
    }

    public AchievementCardModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public AchievementCardModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public AchievementCardModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * Each field has a pair of methods: the one-argument form mutates through onMutation and
     * returns this, and the no-argument form reads the base getter.
     */
    public AchievementCardModel_ achievementImageUrl(String achievementImageUrl) {
        onMutation();
        setAchievementImageUrl(achievementImageUrl);
        return this;
    }

    public String achievementImageUrl() {
        return ((AchievementCardModel) this).getAchievementImageUrl();
    }

    public AchievementCardModel_ fallbackImage(Drawable fallbackImage) {
        onMutation();
        setFallbackImage(fallbackImage);
        return this;
    }

    public Drawable fallbackImage() {
        return ((AchievementCardModel) this).getFallbackImage();
    }

    public AchievementCardModel_ title(String title) {
        onMutation();
        setTitle(title);
        return this;
    }

    public String title() {
        return ((AchievementCardModel) this).getTitle();
    }

    public AchievementCardModel_ description(String description) {
        onMutation();
        setDescription(description);
        return this;
    }

    public String description() {
        return ((AchievementCardModel) this).getDescription();
    }

    public AchievementCardModel_ statusText(Pair<String, String> statusText) {
        onMutation();
        setStatusText(statusText);
        return this;
    }

    public Pair<String, String> statusText() {
        return ((AchievementCardModel) this).getStatusText();
    }

    public AchievementCardModel_ background(Drawable background) {
        onMutation();
        setBackground(background);
        return this;
    }

    public Drawable background() {
        return ((AchievementCardModel) this).getBackground();
    }

    public AchievementCardModel_ sublistType(SublistTitlesController.SublistType sublistType) {
        onMutation();
        setSublistType(sublistType);
        return this;
    }

    public SublistTitlesController.SublistType sublistType() {
        return ((AchievementCardModel) this).getSublistType();
    }

    public AchievementCardModel_ opacity(float opacity) {
        onMutation();
        setOpacity(opacity);
        return this;
    }

    public float opacity() {
        return ((AchievementCardModel) this).getOpacity();
    }

    public AchievementCardModel_ highlight(boolean highlight) {
        onMutation();
        setHighlight(highlight);
        return this;
    }

    public boolean highlight() {
        return ((AchievementCardModel) this).getHighlight();
    }

    /**
     * Position is part of equals and hashCode, so moving a card within its sublist makes it
     * rebind.
     */
    public AchievementCardModel_ posInSublist(int posInSublist) {
        onMutation();
        setPosInSublist(posInSublist);
        return this;
    }

    public int posInSublist() {
        return ((AchievementCardModel) this).getPosInSublist();
    }

    public AchievementCardModel_ renderCompletionListener(RenderCompletionListener renderCompletionListener) {
        onMutation();
        setRenderCompletionListener(renderCompletionListener);
        return this;
    }

    public RenderCompletionListener renderCompletionListener() {
        return ((AchievementCardModel) this).getRenderCompletionListener();
    }

    /**
     * These id overloads forward to the base class, and the diff uses the id to match this card
     * across controller builds.
     */
    public AchievementCardModel_ id(long id) {
        super.id(id);
        return this;
    }

    public AchievementCardModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    public AchievementCardModel_ id(long itemIdStart, long itemIdEnd) {
        super.id(itemIdStart, itemIdEnd);
        return this;
    }

    public AchievementCardModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public AchievementCardModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    public AchievementCardModel_ id(CharSequence key, long value) {
        super.id(key, value);
        return this;
    }

    /**
     * Assigns every static label and tag through decodeString. With force set to true, it first
     * runs the unforced pass and then assigns them all again.
     */
    public static void initStrings(boolean force) {
        if (force) {
            initStrings(false);
        }
        achievementImageUrlLabel = decodeString("");
        fallbackImageLabel = decodeString("");
        posInSublistLabel = decodeString("");
        descriptionLabel = decodeString("");
        opacityLabel = decodeString("");
        sublistTypeLabel = decodeString("");
        titleLabel = decodeString("");
        highlightLabel = decodeString("");
        statusTextLabel = decodeString("");
        preBindTag = decodeString("");
        prefixLabel = decodeString("");
        backgroundLabel = decodeString("");
        postBindTag = decodeString("");
    }

    /**
     * Shared by both models in this package through decodeString. It stays null until the first
     * decode and then holds 32767 entries.
     */
    public static char[] keyTable;

    // Builds the key table on first use, then XORs each character with its entry.
    public static String decodeString(String value) {
        char[] cKeyTable = keyTable;
        if (cKeyTable == null) {
            // Each entry is computed from the previous entry and its index, so the table comes out
            // identical on every run.
            keyTable = new char[32767];
            cKeyTable = keyTable;
            char lfsr = 3;
            for (int i = 0; i < 32767; i++) {
                lfsr = (char) (((lfsr + (lfsr ^ i)) + '&') % '?');
                cKeyTable[i] = lfsr;
            }
        }
        // The output array starts as zeros, so each output char equals the input char XOR the
        // table entry at the same index. The input length must not exceed the table's 32767
        // entries.
        char[] valueCharArr = new char[value.length()];
        char[] keyCharArr = value.toCharArray();
        for (int i2 = 0; i2 < value.length(); i2++) {
            char[] cArr = valueCharArr;
            char c = (char) (cArr[i2] + ((char) (keyCharArr[i2] ^ cKeyTable[i2])));
            cArr[i2] = c;
        }
        return new String(valueCharArr);
    }

    /**
     * Static labels filled by initStrings and read by toString, shared by all instances.
     */
    static String achievementImageUrlLabel;

    static String fallbackImageLabel;

    static String posInSublistLabel;

    static String descriptionLabel;

    static String opacityLabel;

    static String sublistTypeLabel;

    static String titleLabel;

    static String highlightLabel;

    static String statusTextLabel;

    /**
     * Passed to validateStateHasNotChangedSinceAdded to mark whether a check ran before or after
     * binding.
     */
    static String preBindTag;

    static String prefixLabel;

    static String backgroundLabel;

    static String postBindTag;
}
