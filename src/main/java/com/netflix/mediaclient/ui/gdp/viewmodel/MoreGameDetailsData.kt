/*
 * Carries a game's extra detail fields (genre, rating certification, advisory, play modes, player
 * counts, requirements, languages, controller support, developer, version and release year) as an
 * immutable value with hand-written equality, hashing and text output. The companion's label
 * strings are filled when the companion loads, by passing each one through SimilarGame.decode, and
 * toString interleaves those labels with the field values. equals and hashCode visit the same
 * sixteen fields, so instances that compare equal also hash alike.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory

/**
 * Only advisory and minNumberOfPlayers are non-null; every other property may be null, and the
 * methods below treat a null as a value of its own rather than failing.
 */
data class MoreGameDetailsData(
    val genre: String?,
    val certification: String?,
    val certificationDescriptions: List<String>?,
    val certificationContentDescription: String?,
    val advisory: ContentAdvisory,
    val certificationDescription: String?,
    val modes: List<String>?,
    val maxNumberOfPlayers: Int?,
    val minNumberOfPlayers: Int,
    val connectivityRequirements: String?,
    val compatibilityRequirements: String?,
    val allLanguages: List<String>?,
    val controllerSupport: Boolean?,
    val developer: String?,
    val version: String?,
    val releaseYear: Int?,
) {
    /**
     * Label text used by toString; the vars are assigned by initStrings instead of at declaration,
     * so decoding happens inside the companion's init block.
     */
    companion object {
        private var toStringPrefix = ""

        private var certificationLabel = ""

        private var certificationDescriptionsLabel = ""

        private var certificationContentDescriptionLabel = ""

        private var advisoryLabel = ""

        private var certificationDescriptionLabel = ""
        private var modesLabel = ""
        private var maxNumberOfPlayersLabel = ""
        private var minNumberOfPlayersLabel = ""
        private var connectivityRequirementsLabel = ""
        private var compatibilityRequirementsLabel = ""
        private var allLanguagesLabel = ""
        private var controllerSupportLabel = ""
        private var developerLabel = ""
        private var versionLabel = ""
        private var releaseYearLabel = ""
        private var advisoryParamName = ""

        /**
         * Runs when the companion first loads, so the labels hold their decoded text before any
         * toString call; calling SimilarGame.decode here also loads SimilarGame's companion, whose
         * own init builds the shared key table.
         */
        init {
            initStrings(false)
        }

        /**
         * With again set to true, a full pass with again set to false runs first and then every
         * label is assigned a second time; decode gives the same output for the same input once
         * the table exists, so either path leaves the same values.
         */
        fun initStrings(again: Boolean) {
            if (again) {
                initStrings(false)
            }
            toStringPrefix = SimilarGame.decode("")
            certificationLabel = SimilarGame.decode("")
            certificationDescriptionsLabel = SimilarGame.decode("")
            certificationContentDescriptionLabel = SimilarGame.decode("")
            advisoryLabel = SimilarGame.decode("")
            certificationDescriptionLabel = SimilarGame.decode("")
            modesLabel = SimilarGame.decode("")
            maxNumberOfPlayersLabel = SimilarGame.decode("")
            minNumberOfPlayersLabel = SimilarGame.decode("")
            connectivityRequirementsLabel = SimilarGame.decode("")
            compatibilityRequirementsLabel = SimilarGame.decode("")
            allLanguagesLabel = SimilarGame.decode("")
            controllerSupportLabel = SimilarGame.decode("")
            developerLabel = SimilarGame.decode("")
            versionLabel = SimilarGame.decode("")
            releaseYearLabel = SimilarGame.decode("")
            advisoryParamName = SimilarGame.decode("")
        }
    }
    /**
     * Writes the prefix, then genre with no label of its own, then each label followed by its
     * value, ending with ')'; a null property is written by StringBuilder as the text null, and a
     * list appears through its own toString, so modes = listOf(a, b) adds [a, b].
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder(toStringPrefix)
        stringBuilder.append(genre)
        stringBuilder.append(certificationLabel)
        stringBuilder.append(certification)
        stringBuilder.append(certificationDescriptionsLabel)
        stringBuilder.append(certificationDescriptions)
        stringBuilder.append(certificationContentDescriptionLabel)
        stringBuilder.append(certificationContentDescription)
        stringBuilder.append(advisoryLabel)
        stringBuilder.append(advisory)
        stringBuilder.append(certificationDescriptionLabel)
        stringBuilder.append(certificationDescription)
        stringBuilder.append(modesLabel)
        stringBuilder.append(modes)
        stringBuilder.append(maxNumberOfPlayersLabel)
        stringBuilder.append(maxNumberOfPlayers)
        stringBuilder.append(minNumberOfPlayersLabel)
        stringBuilder.append(minNumberOfPlayers)
        stringBuilder.append(connectivityRequirementsLabel)
        stringBuilder.append(connectivityRequirements)
        stringBuilder.append(compatibilityRequirementsLabel)
        stringBuilder.append(compatibilityRequirements)
        stringBuilder.append(allLanguagesLabel)
        stringBuilder.append(allLanguages)
        stringBuilder.append(controllerSupportLabel)
        stringBuilder.append(controllerSupport)
        stringBuilder.append(developerLabel)
        stringBuilder.append(developer)
        stringBuilder.append(versionLabel)
        stringBuilder.append(version)
        stringBuilder.append(releaseYearLabel)
        stringBuilder.append(releaseYear)
        stringBuilder.append(')')
        return stringBuilder.toString()
    }

    /**
     * Folds the fields in declaration order as result * 31 + fieldHash, with a null field counting
     * as 0, and Int overflow wraps silently; for example, if genre and certification are both
     * null, the result is still 0 after two steps, because 0 * 31 + 0 = 0.
     */
    override fun hashCode(): Int {
        var result = genre?.hashCode() ?: 0
        result = result * 31 + (certification?.hashCode() ?: 0)
        result = result * 31 + (certificationDescriptions?.hashCode() ?: 0)
        result = result * 31 + (certificationContentDescription?.hashCode() ?: 0)
        result = result * 31 + advisory.hashCode()
        result = result * 31 + (certificationDescription?.hashCode() ?: 0)
        result = result * 31 + (modes?.hashCode() ?: 0)
        result = result * 31 + (maxNumberOfPlayers?.hashCode() ?: 0)
        result = result * 31 + minNumberOfPlayers.hashCode()
        result = result * 31 + (connectivityRequirements?.hashCode() ?: 0)
        result = result * 31 + (compatibilityRequirements?.hashCode() ?: 0)
        result = result * 31 + (allLanguages?.hashCode() ?: 0)
        result = result * 31 + (controllerSupport?.hashCode() ?: 0)
        result = result * 31 + (developer?.hashCode() ?: 0)
        result = result * 31 + (version?.hashCode() ?: 0)
        result = result * 31 + (releaseYear?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the same sixteen fields as hashCode and returns false at the first difference;
     * lists compare by content through ==, and a null field matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any argument that is not a MoreGameDetailsData, null included, fails the safe cast and
        // returns false at once.
        val moreGameDetailsData = other as? MoreGameDetailsData ?: return false
        if (genre != moreGameDetailsData.genre) return false
        if (certification != moreGameDetailsData.certification) return false
        if (certificationDescriptions != moreGameDetailsData.certificationDescriptions) return false
        if (certificationContentDescription != moreGameDetailsData.certificationContentDescription) return false
        if (advisory != moreGameDetailsData.advisory) return false
        if (certificationDescription != moreGameDetailsData.certificationDescription) return false
        if (modes != moreGameDetailsData.modes) return false
        if (maxNumberOfPlayers != moreGameDetailsData.maxNumberOfPlayers) return false
        if (minNumberOfPlayers != moreGameDetailsData.minNumberOfPlayers) return false
        if (connectivityRequirements != moreGameDetailsData.connectivityRequirements) return false
        if (compatibilityRequirements != moreGameDetailsData.compatibilityRequirements) return false
        if (allLanguages != moreGameDetailsData.allLanguages) return false
        if (controllerSupport != moreGameDetailsData.controllerSupport) return false
        if (developer != moreGameDetailsData.developer) return false
        if (version != moreGameDetailsData.version) return false
        if (releaseYear != moreGameDetailsData.releaseYear) return false
        return true
    }
}
