/*
 * Holds the object-type descriptor PinotEntityConnection, with empty key-field and interface
 * lists, paired with a shared INSTANCE companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class EntityConnectionType {
    public static final ObjectTypeHolderW companion = ObjectTypeHolderW.INSTANCE;
    public static final ObjectType type = new ObjectType("PinotEntityConnection", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
