/*
 * Holds the object-type descriptor PinotEntityEdge, with empty key-field and interface lists, next
 * to a shared INSTANCE companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class EdgeType {
    public static final ObjectTypeHolderB4 companion = ObjectTypeHolderB4.INSTANCE;
    public static final ObjectType type = new ObjectType("PinotEntityEdge", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
