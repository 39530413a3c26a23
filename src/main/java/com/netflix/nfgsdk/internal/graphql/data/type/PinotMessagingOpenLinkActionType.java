package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type PinotMessagingOpenLinkAction. The schema name is this holder's name without its "Type" ending.
 */
public abstract class PinotMessagingOpenLinkActionType {
    public static final ObjectType type = new ObjectType("PinotMessagingOpenLinkAction", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
