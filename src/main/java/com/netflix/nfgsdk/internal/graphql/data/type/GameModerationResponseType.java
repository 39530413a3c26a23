/*
 * Holds the Apollo ObjectType descriptor for GameModerationResponse. It is reached through the
 * static type field or through Companion.getType, and both give the same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class GameModerationResponseType {
    public static final GameModerationResponseTypeCompanion Companion = new GameModerationResponseTypeCompanion();
    /**
     * Created with empty key-field and interface lists, so it declares no interfaces.
     */
    public static final ObjectType type = new ObjectType("GameModerationResponse", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class GameModerationResponseTypeCompanion {
        private GameModerationResponseTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
