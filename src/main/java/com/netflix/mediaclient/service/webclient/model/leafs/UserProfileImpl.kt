/*
 * Holds one user profile and converts it between a GraphQL ProfileFields fragment, a JSONObject
 * and a JSON string. The ProfileFields constructor copies fields straight across and defaults
 * absent flags to false. The JSONObject constructor reads each field by key, and absent or null
 * keys become null, false or -1. toString builds a JSON form, adding optional fields only when
 * they hold text, and logs a copy without the access token before returning the full string. Every
 * key name comes from AccountProfiles.decryptString.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtils2
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields
import org.json.JSONException
import org.json.JSONObject

class UserProfileImpl : UserProfile {
    /**
     * These are the nullable backing fields for profileGuid and profileName. Their getters apply
     * !!, so reading either throws NullPointerException when the source gave no value, and
     * toString reads both unconditionally.
     */
    private var profileGuidValue: String? = null
    /**
     * The ProfileFields constructor always sets ucid, but the JSON constructor sets it late in its
     * try block. A JSONException from an earlier key leaves it unset, and a later read, including
     * in toString, then throws UninitializedPropertyAccessException.
     */
    override lateinit var ucid: String
    private var profileNameValue: String? = null
    override var isKidsProfile: Boolean = false
        private set
    override var isProfilePinLocked: Boolean = false
        private set
    override var isPrimaryProfile: Boolean = false
        private set
    override var primaryLanguage: String? = null
        private set
    override var avatarUrl: String? = null
        private set
    override var fullHandle: String? = null
    override var handleConfiguration: HandleConfiguration? = null
    override var gamePreferredLanguage: String? = null
    override var gameDefaultLanguage: String? = null
    /**
     * The ProfileFields constructor leaves gamerProfileId and gamerAccessToken null; within this
     * class only the JSON constructor fills them.
     */
    override var gamerProfileId: String? = null
    override var gamerAccessToken: String? = null

    override val profileGuid: String
        get() = profileGuidValue!!

    override val profileName: String
        get() = profileNameValue!!

    constructor(profileFields: ProfileFields) {
        // Nullable flags from the fragment fall back to false, while text fields stay null when
        // absent. Each safe-call chain yields null if any link along its path is missing.
        isPrimaryProfile = profileFields.primaryProfile ?: false
        profileGuidValue = profileFields.profileGuid
        ucid = profileFields.ucid
        profileNameValue = profileFields.profileName
        isProfilePinLocked = profileFields.profilePinLocked ?: false
        isKidsProfile = profileFields.kidsProfile ?: false
        primaryLanguage = profileFields.primaryLanguage
        avatarUrl = profileFields.avatar?.image?.url
        fullHandle = profileFields.gamerProfile?.handle?.fullHandle
        gamePreferredLanguage = profileFields.ngpPlayer?.preferredLanguageForGame
        gameDefaultLanguage = profileFields.ngpPlayer?.defaultLanguageForGame

        profileFields.publicIdentity?.onUPIConfiguration?.handleConfiguration?.onUPIHandleConfiguration?.run {
            // A HandleConfiguration is built only when min length, max length and pattern are all
            // present; otherwise handleConfiguration keeps its null default. handleRequired is
            // passed through as it is.
            if (handleMinLength != null && handleMaxLength != null && handlePattern != null) {
                handleConfiguration = HandleConfiguration(handleMinLength!!, handleMaxLength!!, handlePattern!!, handleRequired)
            }
        }

    }

    constructor(json: JSONObject) {
        val tag = AccountProfiles.decryptString("")
        try {
            // isNull is true both for a missing key and for an explicit JSON null, so each field
            // takes its fallback in either case.
            profileGuidValue = if (!json.isNull(AccountProfiles.decryptString(""))) json.getString(
                AccountProfiles.decryptString("")
            ) else null

            profileNameValue = if (!json.isNull(AccountProfiles.decryptString(""))) json.getString(
                AccountProfiles.decryptString("")
            ) else null

            isPrimaryProfile = if (!json.isNull(AccountProfiles.decryptString(""))) json.getBoolean(
                AccountProfiles.decryptString("")
            ) else false

            isProfilePinLocked = if (!json.isNull(AccountProfiles.decryptString(""))) json.getBoolean(
                AccountProfiles.decryptString("")
            ) else false

            isKidsProfile = if (!json.isNull(AccountProfiles.decryptString(""))) json.getBoolean(
                AccountProfiles.decryptString("")
            ) else false

            val avatarObj = if (!json.isNull(AccountProfiles.decryptString(""))) json.getJSONObject(
                AccountProfiles.decryptString("")
            ) else null

            // avatarUrl is looked up inside a nested object; without that object it keeps its null
            // default.
            avatarObj
                ?.let {
                    avatarUrl =
                        if (!it.isNull(AccountProfiles.decryptString(""))) it.getString(
                            AccountProfiles.decryptString("")
                        ) else null
                }

            gamerProfileId =
                if (!json.isNull(AccountProfiles.decryptString(""))) json.getString(
                    AccountProfiles.decryptString("")
                ) else null

            gamerAccessToken =
                if (!json.isNull(AccountProfiles.decryptString(""))) json.getString(
                    AccountProfiles.decryptString("")
                ) else null

            primaryLanguage =
                if (!json.isNull(AccountProfiles.decryptString(""))) json.getString(
                    AccountProfiles.decryptString("")
                ) else null

            fullHandle = if (!json.isNull(AccountProfiles.decryptString(""))) json.getString(
                AccountProfiles.decryptString("")
            ) else null

            // Unlike the other text fields, ucid never ends up null here, because a missing value
            // falls back to a string from decryptString.
            ucid = if (!json.isNull(AccountProfiles.decryptString(""))) json.getString(
                AccountProfiles.decryptString("")
            ) else AccountProfiles.decryptString("")

            val handleConfig =
                if (!json.isNull(AccountProfiles.decryptString(""))) json.getJSONObject(
                    AccountProfiles.decryptString("")
                ) else null

            handleConfig
                ?.let {
                    // A missing min or max length becomes -1 and a missing required flag becomes
                    // false. A missing pattern makes !! throw NullPointerException, which the
                    // JSONException catch does not handle, so it propagates out of the
                    // constructor.
                    handleConfiguration = HandleConfiguration(
                        if (!it.isNull(AccountProfiles.decryptString(""))) it.getInt(AccountProfiles.decryptString("")) else -1,
                        if (!it.isNull(AccountProfiles.decryptString(""))) it.getInt(AccountProfiles.decryptString("")) else -1,
                        (if (!it.isNull(AccountProfiles.decryptString(""))) it.getString(AccountProfiles.decryptString("")) else null)!!,
                        if (!it.isNull(AccountProfiles.decryptString(""))) it.getBoolean(AccountProfiles.decryptString("")) else false
                    )
                }

            gamePreferredLanguage =
                if (!json.isNull(AccountProfiles.decryptString(""))) json.getString(
                    AccountProfiles.decryptString("")
                ) else null

            gameDefaultLanguage =
                if (!json.isNull(AccountProfiles.decryptString(""))) json.getString(
                    AccountProfiles.decryptString("")
                ) else null
        } catch (e: JSONException) {
            // The error is logged and construction completes normally. Fields read before the
            // failing key keep their values, and later ones keep their defaults.
            Log.errorWithThrowable(tag, e)
        }

    }

    override fun toString(): String {
        val jsonObject = JSONObject()
        // The token key is held in a variable so the same key adds the token and later strips it
        // from the logged copy.
        val gamerAccessTokenKey = AccountProfiles.decryptString("")
        try {
            // profileGuid, profileName, the three flags and ucid are always written. Other fields
            // are written only when they hold non-blank text, or for handleConfiguration, when it
            // is non-null; for example, a gamePreferredLanguage of "  " is left out.
            jsonObject.put(AccountProfiles.decryptString(""), profileGuid)

            if (!StringUtils2.isBlank(gamerProfileId)) {
                jsonObject.put(AccountProfiles.decryptString(""), gamerProfileId)
            }

            if (!StringUtils2.isBlank(gamerAccessToken)) {
                jsonObject.put(gamerAccessTokenKey, gamerAccessToken)
            }

            jsonObject.put(AccountProfiles.decryptString(""), profileName)

            jsonObject.put(AccountProfiles.decryptString(""), isPrimaryProfile)

            jsonObject.put(AccountProfiles.decryptString(""), isProfilePinLocked)

            jsonObject.put(AccountProfiles.decryptString(""), isKidsProfile)

            if (!StringUtils2.isBlank(primaryLanguage)) {
                jsonObject.put(AccountProfiles.decryptString(""), primaryLanguage)
            }

            if (!StringUtils2.isBlank(avatarUrl)) {
                val avatarObj = JSONObject()
                jsonObject.put(AccountProfiles.decryptString(""), avatarObj)
                avatarObj.put(AccountProfiles.decryptString(""), avatarUrl)
            }

            if (!StringUtils2.isBlank(fullHandle)) {
                jsonObject.put(AccountProfiles.decryptString(""), fullHandle)
            }

            if (!gamePreferredLanguage.isNullOrBlank()) {
                jsonObject.put(AccountProfiles.decryptString(""), gamePreferredLanguage)
            }

            if (!gameDefaultLanguage.isNullOrBlank()) {
                jsonObject.put(AccountProfiles.decryptString(""), gameDefaultLanguage)
            }

            jsonObject.put(AccountProfiles.decryptString(""), ucid)

            // The four handle values go into a nested object, which is then stored under its own
            // key in the outer JSON.
            handleConfiguration?.let { handleConfig ->

                JSONObject().run {
                    put(AccountProfiles.decryptString(""), handleConfig.minLength)
                    put(AccountProfiles.decryptString(""), handleConfig.maxLength)
                    put(AccountProfiles.decryptString(""), handleConfig.pattern)
                    put(AccountProfiles.decryptString(""), handleConfig.isHandleRequired)
                    jsonObject.put(AccountProfiles.decryptString(""), this)
                }

            }

        } catch (e: JSONException) {
            // Only JSONException is caught; the method then still logs and returns whatever keys
            // were put before the failure.
            Log.errorWithThrowableFormat(
                AccountProfiles.decryptString(""),
                e,
                AccountProfiles.decryptString("")
            )
        }

        // The logged copy leaves out the access token
        val loggedObject = JSONObject(jsonObject.toString())
        // Reparsing the text gives a separate object, so the removal leaves jsonObject and the
        // returned string, token included, unchanged.
        loggedObject.remove(gamerAccessTokenKey)
        Log.debug(AccountProfiles.decryptString(""), AccountProfiles.decryptString("") + loggedObject)
        return jsonObject.toString()
    }

    companion object
}
