/*
 * Describes the GraphQL union NGPPlayer_SuggestHandleOutcome as an Apollo UnionType. It is built
 * once in the static block and returned unchanged by the type field and Companion.getType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class PlayerSuggestHandleOutcomeType {
    public static final PlayerSuggestHandleOutcomeTypeCompanion Companion = new PlayerSuggestHandleOutcomeTypeCompanion();
    public static final UnionType type;

    static {
        // Three members, listed in order: the suggested-handle result, the type that follows it,
        // and the throttled error. Each class is initialized when its field is read here.
        ObjectType[] types = {NGPPlayerSuggestedHandleType.type,
                PlayerSuggestHandleAfterSuggestedType.type,
                NGPPlayerSuggestHandleThrottledErrorType.type};
        type = new UnionType("NGPPlayer_SuggestHandleOutcome", types);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PlayerSuggestHandleOutcomeTypeCompanion {
        private PlayerSuggestHandleOutcomeTypeCompanion() {
        }

        public UnionType getType() {
            return type;
        }
    }
}
