/*
 * Wraps an account's profile list into UserProfileImpl objects, picks out the primary one as a
 * UserInfo, and renders everything as one text block. The constructor converts each Profile2 in
 * list order, then scans the converted list for the first primary profile. toString joins header,
 * account id, separator, primary profile, each profile's own toString and footer. Header,
 * separator and footer are companion fields, which the companion's init fills through initStrings
 * before any instance exists.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.nfgsdk.internal.graphql.data.fragment.Profile2

class AccountProfiles(accountId: String, profileList: List<Profile2>, enabled: Boolean?) {

    val accountId: String
    val primaryProfile: UserInfo?
    val profiles: ArrayList<UserProfileImpl>
    val enabled: Boolean?

    init {
        this.accountId = accountId
        this.profiles = ArrayList()
        this.enabled = enabled

        profileList
            .forEach { profile ->
                profiles.add(
                    UserProfileImpl(profile.profileFields)
                )
            }


        // The first profile flagged primary wins, and an empty list or no flagged profile leaves
        // primaryProfile null. A null enabled reaches UserInfo as true while the enabled field
        // stays null: enabled = null with profiles [A, B(primary)] gives UserInfo(B's guid, B's
        // name, true).
        primaryProfile = profiles
            .firstOrNull { profile ->
                profile
                    .isPrimaryProfile
            }
            ?.let { primaryProfile ->
                UserInfo(primaryProfile.profileGuid, primaryProfile.profileName, enabled ?: true)
            }

    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder
            .append(StringBuilder()
                .append(header)
                .append(accountId)
                .append(separator)
                .append(primaryProfile)
                .append("")
                .toString())
        // Each UserProfileImpl.toString also writes a debug log entry, so rendering one account
        // logs once per profile.
        for (profile2 in profiles) {
            stringBuilder.append(profile2.toString())
        }
        return stringBuilder.append(footer).toString()
    }

    companion object {
        lateinit var footer: String
        lateinit var header: String
        var resultMessage: String? = null
        lateinit var accountIdArgMessage: String
        lateinit var separator: String
        lateinit var listArgMessage: String
        var cipherTable: CharArray? = null

        init {
            initStrings(false)
        }

        // Decodes an obfuscated string literal against a lazily built key table
        @JvmStatic
        fun decryptString(input: String): String {
            var count = 0
            if (cipherTable == null) {
                // The table is built once on the first call and reused. The % 63 step keeps every
                // entry in 0..62, and input characters are matched to entries by position.
                cipherTable = CharArray(32767)
                var c = 3
                var tableIndex = 0

                while (tableIndex < 32767) {
                    c = (c + (c xor tableIndex) + 52) % 63
                    cipherTable!![tableIndex] = c.toChar()
                    tableIndex++
                }
            }
            val decoded = CharArray(input.length)
            val encoded = input.toCharArray()
            while (count < input.length) {
                // decoded starts as zero chars, so adding the XOR result leaves exactly the
                // encoded char XOR its table entry.
                decoded[count] = decoded[count] + (encoded[count].code xor cipherTable!![count].code)
                count++
            }
            return String(decoded)
        }

        @JvmStatic
        fun initStrings(replaceStrings: Boolean) {
            if (replaceStrings) {
                initStrings(false)
            }
            footer = decryptString("")
            separator = decryptString("")
            header = decryptString("")
            accountIdArgMessage = decryptString("")
            resultMessage = decryptString("")
            listArgMessage = decryptString("")
        }
    }
}
