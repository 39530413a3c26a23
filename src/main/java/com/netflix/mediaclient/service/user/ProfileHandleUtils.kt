package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PrefsUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The account's profiles as UserSession keeps them in the preferences (a JSON array of each
 * profile's JSON), and whether a profile still lacks the handle its account requires.
 */
object ProfileHandleUtils {
    /** The profiles saved by [saveProfiles], or null when [json] is no profile list. */
    @JvmStatic
    fun parseProfiles(json: String?): MutableList<UserProfile>? {
        if (json.isNullOrBlank()) return null
        return try {
            val array = JSONArray(json)
            MutableList<UserProfile>(array.length()) { UserProfileImpl(array.getJSONObject(it)) }
        } catch (e: JSONException) {
            null
        }
    }

    /** Saves [profiles] under the key UserSession.updateProfile reads them from. */
    @JvmStatic
    fun saveProfiles(context: Context, profiles: List<UserProfile>?) {
        val array = JSONArray()
        profiles?.forEach { array.put(JSONObject(it.toString())) }
        val key = StringDecryptor.Tex("")
        // A blank hidden key would overwrite the service URL override, kept under the blank key.
        if (key.isNotBlank()) PrefsUtils.putString(context, key, array.toString())
    }

    /** True when the account requires a handle and [profile] has none yet. */
    @JvmStatic
    fun needsHandle(profile: UserProfile): Boolean =
        profile.handleConfiguration?.isHandleRequired == true && profile.fullHandle.isNullOrBlank()

    /** A profile is ready to play once it has what its account requires (its handle). */
    @JvmStatic
    fun isProfileReady(profile: UserProfile?): Boolean = profile != null && !needsHandle(profile)
}
