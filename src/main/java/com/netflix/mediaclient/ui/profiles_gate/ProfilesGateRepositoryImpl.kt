/*
 * Gives the profiles gate access to profile data by waiting for a GameUserManager from
 * NetflixPlatformProvider, caching it, and forwarding the list, logout, refresh and selection
 * calls to it. Each operation first calls waitForGameUserManager and returns
 * AppHolder.unavailableStatus without touching a manager when that yields null. The companion's
 * lazily built char table feeds decodeString, which the factory also uses.
 */
package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfilesResult

/**
 * Delegates profile operations to the [GameUserManager] obtained from [NetflixPlatformProvider].
 */
class ProfilesGateRepositoryImpl : ProfilesGateRepository {
    /**
     * Holds the manager only once waitForAgent returns one, so after a null result the next call
     * waits again.
     */
    @JvmField
    var gameUserManager: GameUserManager? = null

    companion object {
        const val TAG: String = ""

        @JvmField
        var decodeTable: CharArray? = null

        /**
         * Decodes an obfuscated string constant by XOR-ing it with a generated key table.
         */
        @JvmStatic
        fun decodeString(s: String): String {
            // The 32767-entry table is built on the first call only and reused afterwards through
            // decodeTable.
            var table = decodeTable
            if (table == null) {
                table = CharArray(32767)
                decodeTable = table
                var value = 3
                for (i in 0 until 32767) {
                    // Each entry depends on the previous value and the index, and the modulo keeps
                    // every value in 0..62.
                    value = (value + (value xor i) + 82) % 63
                    table[i] = value.toChar()
                }
            }
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in s.indices) {
                // Output char i is input char i XOR table entry i, so the result has the input's
                // length.
                result[i] = (chars[i].code xor table[i].code).toChar()
            }
            return String(result)
        }
    }

    suspend fun waitForGameUserManager(): GameUserManager? {
        // A cached manager is returned without suspending.
        gameUserManager?.let { return it }
        gameUserManager =
            NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)
        if (gameUserManager == null) {
            Log.error(decodeString(""), decodeString(""))
        }
        return gameUserManager
    }

    override suspend fun getProfilesList(): ProfilesResult {
        val gameUser = waitForGameUserManager() ?: return ProfilesResult(
            status = AppHolder.unavailableStatus, profileList = emptyList(), currentProfile = null
        )
        // A null profile array from the manager becomes an empty list, still reported with
        // successStatus.
        val allProfiles: List<UserProfile> =
            gameUser.getAllProfiles()?.toList() ?: emptyList()
        val selected = gameUser.getCurrentProfile()
        return ProfilesResult(
            status = AppHolder.successStatus, profileList = allProfiles, currentProfile = selected
        )
    }

    override suspend fun logout(): Status {
        val gameUser = waitForGameUserManager() ?: return AppHolder.unavailableStatus
        return gameUser.logoutUser()
    }

    override suspend fun refreshProfiles(): Status {
        val gameUser = waitForGameUserManager() ?: return AppHolder.unavailableStatus
        return gameUser.refreshUser()
    }

    override suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.ProfileSelectionResult {
        val gameUser = waitForGameUserManager()
            ?: return UserAgent.ProfileSelectionResult(AppHolder.unavailableStatus, null)
        // Only the status of the manager's selection result is kept, paired with whatever
        // getCurrentProfile reports after the selection call.
        return UserAgent.ProfileSelectionResult(gameUser.selectProfile(profileGuid, pin).status, gameUser.getCurrentProfile())
    }
}
