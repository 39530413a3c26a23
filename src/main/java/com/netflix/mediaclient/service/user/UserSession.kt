/*
 * Holds the signed-in state of one session: the user, the account's profiles, the current profile
 * and whether it is unlocked. userState and isUserReady derive the sign-in stage from these
 * fields. The profile list is saved through ProfileHandleUtils after each change; updateProfile
 * loads it from preferences if it is still null. storeAccount replaces user and profiles from a
 * server account, selectProfile picks and maybe unlocks one profile, and logout clears it all.
 * setCredentials and logout change the credential store's token under a lock on that store.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.ProfileGuid
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.service.webclient.model.leafs.UserInfo
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.mediaclient.util.StringUtils2
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * The class is itself a CoroutineScope, running its coroutines in the context it is given.
 */
class UserSession(val platformContext: PlatformClientContext, handler: Handler, agentRegistry: AgentRegistry, override val coroutineContext: CoroutineContext) : CoroutineScope {
    val agentRegistry: AgentRegistry
    val sessionStore: UserCredentialStore
    val context: Context
    val profileStore: ProfileStore
    var currentUser: User? = null
    /**
     * Read once from preferences in init and not changed after.
     */
    val savedProfilesJson: String?
    var profiles: MutableList<UserProfile>? = null
    var currentProfile: UserProfile? = null
    /**
     * Set only by selectProfile and cleared by logout; a PIN-locked profile counts as usable only
     * while this is true.
     */
    var profileUnlocked = false

    /**
     * Replaces the profile with the same guid or appends it, then saves the whole list. If the
     * list is still null it is parsed from the saved preference, or starts empty when that is
     * blank or does not parse. Example: list [A, B] plus a new B gives [A, new B]; a new C gives
     * [A, B, C].
     */
    fun updateProfile(profile: UserProfile) {
        if (profiles == null) {
            val savedJson = PrefsUtils.getString2(context, StringDecryptor.Tex(""), null)
            if (!StringUtils2.isBlank(savedJson)) {
                profiles = ProfileHandleUtils.parseProfiles(savedJson)
            }
            if (profiles == null) {
                profiles = ArrayList()
            }
        }
        // profiles is a mutable property, so the null check above cannot smart-cast it; this
        // copies it into a non-null local, and after the steps above it is never null here.
        val profiles: MutableList<UserProfile> = this.profiles
            ?: throw IllegalArgumentException(StringDecryptor.Tex(""))
        var index = -1
        // Only the first profile with a matching guid is found; any later duplicate stays as it
        // is.
        for (i in profiles.indices) {
            if (StringUtils2.equalsNullSafe(
                    profiles.get(i).profileGuid,
                    profile.profileGuid
                )
            ) {
                index = i
                break
            }
        }
        val shadow: MutableList<UserProfile>? = this.profiles
        if (shadow != null) {
            if (index >= 0) {
                shadow.set(index, profile)
            } else {
                shadow.add(profile)
            }
        }
        // The list is saved even when nothing was replaced, so the stored copy always follows the
        // list in memory.
        ProfileHandleUtils.saveProfiles(
            context,
            this.profiles
        )
    }

    /**
     * True when userState is SIGNED_IN and the current profile passes isProfileReady, or when
     * userState is PROFILE_SELECTED.
     */
    fun isUserReady(): Boolean {
        return (userState == UserAgent.UserState.SIGNED_IN
                && ProfileHandleUtils.isProfileReady(currentProfile)
                ) || userState == UserAgent.UserState.PROFILE_SELECTED
    }

    /**
     * Sets currentProfile to the profile with guid profileId, or to null when the list is null or
     * has no match. Only UNLOCKED, AUTO_UNLOCKED, or SELECTED on an unlocked profile set
     * profileUnlocked and start a logging session for that guid. Example: SELECTED on a PIN-locked
     * profile makes it current with profileUnlocked false, so userState reads
     * PROFILE_NOT_SELECTED.
     */
    fun selectProfile(profileId: String?, mode: ProfileSelectMode) {
        val profiles = this.profiles
        if (profiles == null) {
            val message = StringDecryptor.Tex("")
            currentProfile = null
            Log.error(
                StringDecryptor.Tex(""),
                message
            )
            return
        }
        for (userProfile in profiles) {
            if (userProfile.profileGuid == profileId) {
                Log.debugFormat(
                    StringDecryptor.Tex(""),
                    StringDecryptor.Tex(""),
                    *arrayOf(profileId)
                )
                currentProfile = userProfile
                // SELECTED unlocks only a profile without a PIN lock
                if (mode === ProfileSelectMode.UNLOCKED || (mode === ProfileSelectMode.SELECTED && !userProfile.isProfilePinLocked || (mode === ProfileSelectMode.AUTO_UNLOCKED))) {
                    Log.debugFormat(
                        StringDecryptor.Tex(""),
                        StringDecryptor.Tex(""),
                        *arrayOf(mode)
                    )
                    profileUnlocked = true
                    Logger.INSTANCE.startSession(ProfileGuid(profileId))
                } else {
                    profileUnlocked = false
                    Log.debugFormat(
                        StringDecryptor.Tex(""),
                        StringDecryptor.Tex(""),
                        *arrayOf(mode.name, profileUnlocked)
                    )
                }
                // The profile's language is applied whether or not the profile was unlocked.
                LanguageSettings.getLocaleManager(context)
                    .applyLocale(userProfile.primaryLanguage)
                // Only the log tag and message change with mode and lock state; the session state
                // is already set.
                val tag: String
                val message: String
                if (mode === ProfileSelectMode.SELECTED) {
                    Log.debug(StringDecryptor.Tex(""), StringDecryptor.Tex(""))
                    if (userProfile.isProfilePinLocked) {
                        tag = StringDecryptor.Tex("")
                        message = ""
                    } else {
                        tag = StringDecryptor.Tex("")
                        message = ""
                    }
                } else {
                    tag = StringDecryptor.Tex("")
                    message = ""
                }
                Log.debug(
                    tag,
                    StringDecryptor.Tex(message)
                )
                return
            }
        }
        val message = StringDecryptor.Tex("")
        currentProfile = null
        Log.error(
            StringDecryptor.Tex(""),
            message
        )
    }

    /**
     * Checks run in order: no user gives NOT_LOGGED_IN and no current profile gives NO_PROFILE. A
     * PIN-locked profile that is not unlocked gives PROFILE_NOT_SELECTED. SIGNED_IN needs both a
     * gamer profile id and a gamer access token. Example: an unlocked profile with an id but no
     * token gives PROFILE_NOT_SELECTED.
     */
    val userState: UserAgent.UserState
        get() {
            if (currentUser == null) return UserAgent.UserState.NOT_LOGGED_IN
            val profile = currentProfile ?: return UserAgent.UserState.NO_PROFILE
            // The condition holds exactly when the profile is PIN-locked and profileUnlocked is
            // false.
            if (!(!profile.isProfilePinLocked || profileUnlocked)) {
                return UserAgent.UserState.PROFILE_NOT_SELECTED
            }
            val current = currentProfile
            if (current != null && current.gamerProfileId != null
                && current.gamerAccessToken != null
            ) {
                return UserAgent.UserState.SIGNED_IN
            }
            return UserAgent.UserState.PROFILE_NOT_SELECTED
        }

    /**
     * Clears the token under the same lock that setCredentials uses, then resets user, profiles,
     * current profile and unlock flag. Every reason except LOCAL_ONLY also writes a logout blob to
     * the shared store.
     */
    fun logout(reason: UserAgent.LogoutReason) {
        Log.debugFormat(StringDecryptor.Tex(""), StringDecryptor.Tex(""), *arrayOf(reason as Any?))
        // The lock stops this from interleaving with a setCredentials call on the same store.
        synchronized(sessionStore) { sessionStore.setToken(null) }
        currentProfile = null
        profiles = null
        currentUser = null
        profileUnlocked = false
        if (reason !== UserAgent.LogoutReason.LOCAL_ONLY) {
            Log.debug(StringDecryptor.Tex(""), StringDecryptor.Tex(""))
            val client = agentRegistry.ngpStore
            val blob = NgpStoreApi.LogoutStoreBlob()
            blob.creationTimeInMs = System.currentTimeMillis()
            // The shared sign-out time equals the blob's creation time, and the writer is this
            // app's package name.
            blob.sharedSignOutTime = blob.creationTimeInMs
            blob.writer = context.packageName
            client.writeLogoutStore(blob)
        } else {
            Log.debug(
                StringDecryptor.Tex(""),
                StringDecryptor.Tex("")
            )
        }
    }

    /**
     * Keeps the account the server answered (sign-in, account refresh): its user and its profiles.
     * A profile already known keeps the gamer access token it was given at its last selection, and
     * the current profile stays the current one.
     */
    fun storeAccount(account: AccountFields) {
        // With no list yet this map is empty, so no tokens carry over.
        val known = profiles?.associateBy { it.profileGuid }.orEmpty()
        val fresh: MutableList<UserProfile> = account.profiles.mapTo(ArrayList()) { UserProfileImpl(it.profileFields) }
        for (profile in fresh) {
            // The gamer profile id is copied along with the token, so a known profile keeps both.
            known[profile.profileGuid]?.let {
                profile.gamerAccessToken = it.gamerAccessToken
                profile.gamerProfileId = it.gamerProfileId
            }
        }
        // The owner is the primary profile, else the first one; with no profiles its name is null.
        val owner = fresh.firstOrNull { it.isPrimaryProfile } ?: fresh.firstOrNull()
        // A null isNonMember counts as a member.
        currentUser = UserInfo(account.ownerGuid, owner?.profileName, account.isNonMember == true)
        profiles = fresh
        // The current profile becomes the fresh object with the same guid, or null if the account
        // no longer has it. Example: current B, fresh [A, B'] gives B'; fresh [A] gives null.
        currentProfile = currentProfile?.let { current -> fresh.find { it.profileGuid == current.profileGuid } }
        ProfileHandleUtils.saveProfiles(context, fresh)
    }

    /** Where the MSL user credentials came from, once set ([setCredentials]). */
    var credentialOrigin: CredentialOrigin? = null
        /**
         * Only setCredentials assigns it; logout does not reset it.
         */
        private set

    /** The trail of the sign-in steps this session went through (the SSO sign-in appends to it). */
    val eventLog = StringBuffer()

    /** Where the sign-up flow of this session stands. */
    val flowState = FlowState()

    /** The sign-up flow's key (null until a sign-up step gave one) and its last step. */
    class FlowState {
        // Volatile, so a write from one thread is seen by later reads on others without a lock.
        @Volatile
        var currentFlowKey: String? = null

        @Volatile
        var flowStep: String? = null
            private set

        // The only way to change flowStep from outside, since its setter is private.
        fun setFlowStep(step: String) {
            flowStep = step
        }
    }

    /** Sends the MSL requests for the user [userId] from now on; [origin] says where its credentials came from. */
    fun setCredentials(userId: String?, origin: CredentialOrigin) {
        // Same lock as logout, so a token set here is not cut through by a concurrent clear.
        synchronized(sessionStore) { sessionStore.setToken(userId) }
        credentialOrigin = origin
    }

    /** The current profile was chosen and, if PIN-locked, unlocked. */
    val currentProfileActivated: Boolean
        get() = currentProfile != null && profileUnlocked

    /** The player still has to pick one of the account's profiles (several, none chosen yet). */
    fun shouldShowProfileGate(): Boolean = (profiles?.size ?: 0) > 1 && !currentProfileActivated

    /**
     * The preference [key] holds, or null. The user's preference keys are hidden names, and the
     * one blank key holds the service URL override: a blank key holds no user data.
     */
    fun readPref(key: String): String? = if (StringUtils2.isBlank(key)) null else PrefsUtils.getString2(context, key, null)

    /** Drops the preference [key] (nothing for a blank key, see [readPref]). */
    fun removePref(context: Context, key: String) {
        // Uses the context it is given, not this session's context.
        if (!StringUtils2.isBlank(key)) PrefsUtils.remove(context, key)
    }

    companion object {
        /**
         * Looks the MSL agent up in the registry by its class; the result may be null.
         */
        fun createMslAgent(session: UserSession): MslAgent? {
            return session.agentRegistry.getAgent(MslAgent::class.java)
        }
    }

    /**
     * Property initializers written above this block run before it and the lazy mslAgent after it.
     * context is assigned first because the profile store, the credential store and the preference
     * read all use it.
     */
    init {
        this.context = platformContext.applicationContext
        this.agentRegistry = agentRegistry
        profileStore = ProfileStore(context)
        sessionStore = UserCredentialStore(context, agentRegistry)
        savedProfilesJson = PrefsUtils.getString2(
            context,
            StringDecryptor.Tex(""),
            null
        )
    }

    /**
     * Looked up in the registry on first access, then the same value is returned on later reads.
     */
    val mslAgent: MslAgent? by lazy { createMslAgent(this) }

    /** The user id the credential store kept at the last sign-in, if any. */
    val savedUserId: String?
        get() = readPref(UserCredentialStore.tokenPrefKey)
}
