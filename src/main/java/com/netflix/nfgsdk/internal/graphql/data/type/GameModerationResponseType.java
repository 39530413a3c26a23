package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class GameModerationResponseType {
    public static final GameModerationResponseTypeCompanion Companion = new GameModerationResponseTypeCompanion(null);
    /**
     * Both null arguments fall back to defaults under mask 6.
     */
    public static final ObjectType type = new ObjectType("GameModerationResponse", null, null, 6, null);
}
