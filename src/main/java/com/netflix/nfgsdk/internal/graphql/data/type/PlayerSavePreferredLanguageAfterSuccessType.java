package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type PlayerSavePreferredLanguageAfterSuccess. The schema name is this holder's name without its "Type" ending.
 */
public abstract class PlayerSavePreferredLanguageAfterSuccessType {
    public static final ObjectType type = new ObjectType("PlayerSavePreferredLanguageAfterSuccess", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
