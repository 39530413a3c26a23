package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type PlayerSuggestHandleAfterSuggested. The schema name is this holder's name without its "Type" ending.
 */
public abstract class PlayerSuggestHandleAfterSuggestedType {
    public static final ObjectType type = new ObjectType("PlayerSuggestHandleAfterSuggested", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
