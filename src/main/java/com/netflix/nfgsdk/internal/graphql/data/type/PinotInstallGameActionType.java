package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type PinotInstallGameAction. The schema name is this holder's name without its "Type" ending.
 */
public abstract class PinotInstallGameActionType {
    public static final ObjectType type = new ObjectType("PinotInstallGameAction", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
