package com.netflix.games.social.db

/**
 * Evidence that justifies the connection between two players.
 */
enum class SocialEvidence(val value: String) {
    NONE("UNKNOWN__"),

    /** Same account player to player connection */
    SAME_ACCOUNT("SAME_ACCOUNT");

    /**
     * Keyed by value, so NONE is found under UNKNOWN__, not NONE.
     */
    companion object {
        /** Mapping from [value] to [SocialEvidence] */
        private val valueTypeMap = SocialEvidence.values().associateBy(SocialEvidence::value)
    }
}
