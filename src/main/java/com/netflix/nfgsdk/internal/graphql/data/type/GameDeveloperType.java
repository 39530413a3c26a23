package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class GameDeveloperType {
    public static final GameDeveloperTypeCompanion Companion = new GameDeveloperTypeCompanion(null);
    /**
     * Mask 6 defaults arguments two and three, so the nulls are ignored.
     */
    public static final ObjectType type = new ObjectType("GameDeveloper", null, null, 6, null);
}
