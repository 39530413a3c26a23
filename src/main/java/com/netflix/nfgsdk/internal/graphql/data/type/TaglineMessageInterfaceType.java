package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

/**
 * Schema interface type TaglineMessage. The schema name is this holder's name without its "InterfaceType" ending.
 */
public abstract class TaglineMessageInterfaceType {
    public static final InterfaceType type = new InterfaceType("TaglineMessage", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
