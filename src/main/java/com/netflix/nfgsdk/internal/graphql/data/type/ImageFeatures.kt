/*
 * Carries one set of image feature options as twenty-nine read-only Optional properties and
 * supplies value semantics for them by hand. equals, hashCode and toString each visit the
 * properties in constructor order, so all three must list the same fields. Only isTransparent and
 * imageFrameType have typed payloads; the other twenty-seven accept an Optional of any value, and
 * nothing here checks what a feature holds.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.netflix.nfgsdk.internal.graphql.data.type.HashCombiner.combine
import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, so a caller only has to name the features it sets.
 */
class ImageFeatures(
    val graybox: Optional<*> = Optional.Absent,
    val suppressTop10Badge: Optional<*> = Optional.Absent,
    val tone: Optional<*> = Optional.Absent,
    val fallbackStrategy: Optional<*> = Optional.Absent,
    val brandSizeBoost: Optional<*> = Optional.Absent,
    val brandPadGravity: Optional<*> = Optional.Absent,
    val brandLogoAlign: Optional<*> = Optional.Absent,
    val enableLockBadgeChecks: Optional<*> = Optional.Absent,
    val forceGenreBranding: Optional<*> = Optional.Absent,
    val gradient: Optional<*> = Optional.Absent,
    val bottomBadgeLiveNow: Optional<*> = Optional.Absent,
    val disableBottomBadgeLive: Optional<*> = Optional.Absent,
    val enableAvifFormatTest: Optional<*> = Optional.Absent,
    val kidsBrandRealignment: Optional<*> = Optional.Absent,
    val tvuiCapability: Optional<*> = Optional.Absent,
    val preferNonWebpForOriginals: Optional<*> = Optional.Absent,
    val badgeText: Optional<*> = Optional.Absent,
    val roundedCorners: Optional<*> = Optional.Absent,
    val boxartForceUnbranded: Optional<*> = Optional.Absent,
    val iconIdentifier: Optional<*> = Optional.Absent,
    val performNewContentCheck: Optional<*> = Optional.Absent,
    val disableBottomBadgeInteractiveTrivia: Optional<*> = Optional.Absent,
    val disablePersonalization: Optional<*> = Optional.Absent,
    val identifier: Optional<*> = Optional.Absent,
    val theme: Optional<*> = Optional.Absent,
    val topContentTypeBadge: Optional<*> = Optional.Absent,
    val brandingTest68119OptOut: Optional<*> = Optional.Absent,
    val isTransparent: Optional<Boolean?> = Optional.Absent,
    val imageFrameType: Optional<ImageFrameType?> = Optional.Absent
) {
    // Compares all twenty-nine fields in declaration order and returns false at the first
    // mismatch. A field that is Absent on one side and Present on the other counts as a
    // difference. When a field is added to the constructor, add it here, in toString and in
    // hashCode as well, or two objects that differ only in that field will be reported as equal.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: an instance always equals itself, and this skips every field
        // comparison when both sides are the same object.
        if (this === other) return true
        // Rejects null and every other type; ImageFeatures is final, so passing this check means
        // other is exactly an ImageFeatures, which keeps equals symmetric and smart-casts other
        // for the reads below.
        if (other !is ImageFeatures) return false
        // Optional.Present compares its wrapped value with equals, so Present(true) matches
        // Present(true) but not Present(null); with Optional<*> fields, Present(1) and Present(1L)
        // also differ, since a boxed Int never equals a boxed Long.
        if (graybox != other.graybox) return false
        if (suppressTop10Badge != other.suppressTop10Badge) return false
        if (tone != other.tone) return false
        if (fallbackStrategy != other.fallbackStrategy) return false
        if (brandSizeBoost != other.brandSizeBoost) return false
        if (brandPadGravity != other.brandPadGravity) return false
        if (brandLogoAlign != other.brandLogoAlign) return false
        if (enableLockBadgeChecks != other.enableLockBadgeChecks) return false
        if (forceGenreBranding != other.forceGenreBranding) return false
        if (gradient != other.gradient) return false
        if (bottomBadgeLiveNow != other.bottomBadgeLiveNow) return false
        if (disableBottomBadgeLive != other.disableBottomBadgeLive) return false
        if (enableAvifFormatTest != other.enableAvifFormatTest) return false
        if (kidsBrandRealignment != other.kidsBrandRealignment) return false
        if (tvuiCapability != other.tvuiCapability) return false
        if (preferNonWebpForOriginals != other.preferNonWebpForOriginals) return false
        if (badgeText != other.badgeText) return false
        if (roundedCorners != other.roundedCorners) return false
        if (boxartForceUnbranded != other.boxartForceUnbranded) return false
        if (iconIdentifier != other.iconIdentifier) return false
        if (performNewContentCheck != other.performNewContentCheck) return false
        if (disableBottomBadgeInteractiveTrivia != other.disableBottomBadgeInteractiveTrivia) return false
        if (disablePersonalization != other.disablePersonalization) return false
        if (identifier != other.identifier) return false
        if (theme != other.theme) return false
        if (topContentTypeBadge != other.topContentTypeBadge) return false
        if (brandingTest68119OptOut != other.brandingTest68119OptOut) return false
        // isTransparent wraps a nullable Boolean, so Present(true), Present(false) and
        // Present(null) are three distinct states here, besides Absent.
        if (isTransparent != other.isTransparent) return false
        // The last field is returned directly; reaching it means the twenty-eight before it all
        // matched.
        return imageFrameType == other.imageFrameType
    }

    // Writes every property as name=value in constructor order, Absent ones included, using each
    // Optional's own toString; the names are literal text, so a renamed property must be renamed
    // here too.
    override fun toString(): String = "ImageFeatures(graybox=$graybox, suppressTop10Badge=$suppressTop10Badge, tone=$tone, fallbackStrategy=$fallbackStrategy, brandSizeBoost=$brandSizeBoost, brandPadGravity=$brandPadGravity, brandLogoAlign=$brandLogoAlign, enableLockBadgeChecks=$enableLockBadgeChecks, forceGenreBranding=$forceGenreBranding, gradient=$gradient, bottomBadgeLiveNow=$bottomBadgeLiveNow, disableBottomBadgeLive=$disableBottomBadgeLive, enableAvifFormatTest=$enableAvifFormatTest, kidsBrandRealignment=$kidsBrandRealignment, tvuiCapability=$tvuiCapability, preferNonWebpForOriginals=$preferNonWebpForOriginals, badgeText=$badgeText, roundedCorners=$roundedCorners, boxartForceUnbranded=$boxartForceUnbranded, iconIdentifier=$iconIdentifier, performNewContentCheck=$performNewContentCheck, disableBottomBadgeInteractiveTrivia=$disableBottomBadgeInteractiveTrivia, disablePersonalization=$disablePersonalization, identifier=$identifier, theme=$theme, topContentTypeBadge=$topContentTypeBadge, brandingTest68119OptOut=$brandingTest68119OptOut, isTransparent=$isTransparent, imageFrameType=$imageFrameType)"

    // Starts from graybox, threads a running Int through HashCombiner.combine for each next field
    // up to isTransparent, then adds imageFrameType; objects equal under equals hold equal fields,
    // so they get equal hashes as long as combine depends only on its arguments.
    override fun hashCode(): Int {
        // Seeds the chain: a graybox hash of 2 gives 62; Int multiplication wraps on overflow, so
        // a large field hash yields a wrapped seed rather than an error.
        val result = graybox.hashCode() * 31
        // Each step passes the field, the previous running value and 31; every call must take the
        // immediately preceding result, because handing it an older one would drop the fields in
        // between from the hash without any error.
        val result_1 = combine(suppressTop10Badge, result, 31)
        val result_2 = combine(tone, result_1, 31)
        val result_3 = combine(fallbackStrategy, result_2, 31)
        val result_4 = combine(brandSizeBoost, result_3, 31)
        val result_5 = combine(brandPadGravity, result_4, 31)
        val result_6 = combine(brandLogoAlign, result_5, 31)
        val result_7 = combine(enableLockBadgeChecks, result_6, 31)
        val result_8 = combine(forceGenreBranding, result_7, 31)
        val result_9 = combine(gradient, result_8, 31)
        val result_10 = combine(bottomBadgeLiveNow, result_9, 31)
        val result_11 = combine(disableBottomBadgeLive, result_10, 31)
        val result_12 = combine(enableAvifFormatTest, result_11, 31)
        val result_13 = combine(kidsBrandRealignment, result_12, 31)
        val result_14 = combine(tvuiCapability, result_13, 31)
        val result_15 = combine(preferNonWebpForOriginals, result_14, 31)
        val result_16 = combine(badgeText, result_15, 31)
        val result_17 = combine(roundedCorners, result_16, 31)
        val result_18 = combine(boxartForceUnbranded, result_17, 31)
        val result_19 = combine(iconIdentifier, result_18, 31)
        val result_20 = combine(performNewContentCheck, result_19, 31)
        val result_21 = combine(disableBottomBadgeInteractiveTrivia, result_20, 31)
        val result_22 = combine(disablePersonalization, result_21, 31)
        val result_23 = combine(identifier, result_22, 31)
        val result_24 = combine(theme, result_23, 31)
        val result_25 = combine(topContentTypeBadge, result_24, 31)
        val result_26 = combine(brandingTest68119OptOut, result_25, 31)
        // isTransparent is the last of the twenty-seven fields folded in through combine.
        val result_27 = combine(isTransparent, result_26, 31)
        // imageFrameType is added after the chain and is never multiplied by 31.
        return imageFrameType.hashCode() + result_27
    }
}
