package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotEntityCollectionSectionType {
    public static final PinotEntityCollectionSectionHolder companion = new PinotEntityCollectionSectionHolder(null);
    /**
     * This is an interface type, so it can be implemented but is never returned as a concrete
     * __typename.
     */
    public static final InterfaceType type = new InterfaceType("PinotEntityCollectionSection", null, null, 6, null);
}
