/*
 * Describes the GraphQL union NGPPlayer_SavePreferredLanguageOutcome as an Apollo UnionType with
 * three member object types. It is built in the static block and read through the type field or
 * Companion.getType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class PlayerSavePreferredLanguageOutcomeType {
    public static final PlayerSavePreferredLanguageOutcomeTypeCompanion Companion = new PlayerSavePreferredLanguageOutcomeTypeCompanion();
    public static final UnionType type;

    static {
        // The success descriptor comes first and the two following types after it. Reading each
        // type field initializes that class before the array is handed to UnionType, which
        // receives the entries in this order.
        ObjectType[] types = {PlayerSavePreferredLanguageSuccessType.type,
                PlayerSavePreferredLanguageAfterSuccessType.type,
                PlayerSavePreferredLanguageSecondAfterSuccessType.type};
        type = new UnionType("NGPPlayer_SavePreferredLanguageOutcome", types);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PlayerSavePreferredLanguageOutcomeTypeCompanion {
        private PlayerSavePreferredLanguageOutcomeTypeCompanion() {
        }

        public UnionType getType() {
            return type;
        }
    }
}
