/*
 * Holds the Apollo descriptor for the GamePlayFeatures object type, with no key fields and no
 * implemented interfaces, next to a provider Companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class GamePlayFeaturesType {
    public static final GamePlayFeaturesTypeProvider Companion = GamePlayFeaturesTypeProvider.INSTANCE;
    public static final ObjectType type = new ObjectType("GamePlayFeatures", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
