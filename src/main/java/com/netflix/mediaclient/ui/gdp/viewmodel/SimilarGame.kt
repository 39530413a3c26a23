/*
 * Carries a related game's id, title, genre, artwork URL, entity id and optional metadata UUID as
 * a value with hand-written equality, hashing and text output. Its companion also supplies the
 * decode routine that both classes use to produce their label text. decode builds a key table on
 * its first call, keeps it in cipherKeyTable and reuses it afterwards. The companion's own init
 * calls decode, so the table exists once the companion has loaded.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import com.netflix.games.player.profiles.ToStringHelper

/**
 * Only sharedMetadataUUID is nullable; the other five properties are always required.
 */
data class SimilarGame(
    val id: Int,
    val title: String,
    val genre: String,
    val artworkUrl: String,
    val unifiedEntityId: String,
    val sharedMetadataUUID: String?,
) {
    companion object {
        /**
         * Null until the first decode call; after that it holds the 32767-entry key table that
         * every later call from either class reuses.
         */
        var cipherKeyTable: CharArray? = null

        private var idLabelPrefix = ""

        private var titleLabel = ""

        private var genreLabel = ""

        private var artworkUrlLabel = ""

        private var unifiedEntityIdLabel = ""

        private var sharedMetadataUUIDLabel = ""

        private var titleParamName = ""

        private var genreParamName = ""

        private var artworkUrlParamName = ""

        private var unifiedEntityIdParamName = ""

        init {
            initStrings(false)
        }

        /**
         * As in MoreGameDetailsData, passing true adds a preliminary pass, but the final label
         * values are the same either way.
         */
        fun initStrings(again: Boolean) {
            if (again) {
                initStrings(false)
            }
            idLabelPrefix = SimilarGame.decode("")
            titleLabel = SimilarGame.decode("")
            genreLabel = SimilarGame.decode("")
            artworkUrlLabel = SimilarGame.decode("")
            unifiedEntityIdLabel = SimilarGame.decode("")
            sharedMetadataUUIDLabel = SimilarGame.decode("")
            titleParamName = SimilarGame.decode("")
            genreParamName = SimilarGame.decode("")
            artworkUrlParamName = SimilarGame.decode("")
            unifiedEntityIdParamName = SimilarGame.decode("")
        }

        // XORs each character with a lazily generated key table.
        fun decode(s: String): String {
            // The method reads the field into a local once, so the rest of it works on a single
            // table reference.
            var localCipherKeyTable = cipherKeyTable
            if (localCipherKeyTable == null) {
                val cipherKeyTableSize = 32767
                localCipherKeyTable = CharArray(cipherKeyTableSize)
                val cipherKeyParamX = 3
                var cipherKeyParamLastX = cipherKeyParamX
                val cipherKeyParamA = 41
                val cipherKeyParamC = 63
                for (i in 0 until cipherKeyTableSize) {
                    // Each entry is (previous + (previous xor i) + 41) mod 63; the sum is never
                    // negative, so every entry lies in 0..62 and, when XORed onto a character,
                    // changes only that character's low six bits.
                    cipherKeyParamLastX = (cipherKeyParamLastX + (cipherKeyParamLastX xor i) + cipherKeyParamA) % cipherKeyParamC
                    localCipherKeyTable[i] = cipherKeyParamLastX.toChar()
                }
                cipherKeyTable = localCipherKeyTable
            }
            val str1 = s
            val str2 = s
            val charArray = CharArray(str2.length)
            val charArray2 = str1.toCharArray()
            // The character's position picks its key entry, so the same character decodes
            // differently at different positions; an input longer than 32767 characters would
            // index past the table and throw ArrayIndexOutOfBoundsException.
            for (index in 0 until str2.length) {
                charArray[index] = (charArray2[index].code xor localCipherKeyTable[index].code).toChar()
            }
            return String(charArray)
        }
    }
    /**
     * Uses the same 31-multiplier fold as MoreGameDetailsData over the six properties, with a null
     * sharedMetadataUUID contributing 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + genre.hashCode()
        result = result * 31 + artworkUrl.hashCode()
        result = result * 31 + unifiedEntityId.hashCode()
        result = result * 31 + (sharedMetadataUUID?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The builder carries every label and value except sharedMetadataUUID, which is passed
        // separately to ToStringHelper.appendAndBuild together with the closing ')'.
        return ToStringHelper.appendAndBuild(
            StringBuilder(idLabelPrefix).append(id)
                .append(titleLabel)
                .append(title)
                .append(genreLabel)
                .append(genre)
                .append(artworkUrlLabel)
                .append(artworkUrl)
                .append(unifiedEntityIdLabel)
                .append(unifiedEntityId)
                .append(sharedMetadataUUIDLabel),
            sharedMetadataUUID,
            ')',
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Anything that is not a SimilarGame, null included, becomes null here and makes the next
        // line return false.
        val similarGame = if (other is SimilarGame) other else null
        if (similarGame == null) return false
        // Checks the same six fields that hashCode uses, so equal instances hash alike.
        if (id != similarGame.id) return false
        if (title != similarGame.title) return false
        if (genre != similarGame.genre) return false
        if (artworkUrl != similarGame.artworkUrl) return false
        if (unifiedEntityId != similarGame.unifiedEntityId) return false
        if (sharedMetadataUUID != similarGame.sharedMetadataUUID) return false
        return true
    }
}
