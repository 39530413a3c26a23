/*
 * Holds the Apollo ObjectType descriptor for NGPPlayer_SavePreferredLanguageSuccess.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PlayerSavePreferredLanguageSuccessType {
    public static final PlayerSavePreferredLanguageSuccessTypeCompanion Companion = new PlayerSavePreferredLanguageSuccessTypeCompanion();
    /**
     * It has no key fields and no interfaces. This instance is the first member of the
     * save-preferred-language outcome union.
     */
    public static final ObjectType type = new ObjectType("NGPPlayer_SavePreferredLanguageSuccess", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class PlayerSavePreferredLanguageSuccessTypeCompanion {
        private PlayerSavePreferredLanguageSuccessTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
