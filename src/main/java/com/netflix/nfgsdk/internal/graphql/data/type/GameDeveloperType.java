/*
 * Holds the ObjectType descriptor for GameDeveloper, with no key fields or interfaces. Companion
 * is ObjectTypeHolderS0.INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class GameDeveloperType {
    public static final ObjectTypeHolderS0 Companion = ObjectTypeHolderS0.INSTANCE;
    public static final ObjectType type = new ObjectType("GameDeveloper", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
