/*
 * Holds the ObjectType descriptor for NGPStat_StatValueNotFoundError, with no key fields or
 * interfaces. Companion is ObjectTypeHolderR8.INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class StatValueNotFoundErrorType {
    public static final ObjectTypeHolderR8 Companion = ObjectTypeHolderR8.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPStat_StatValueNotFoundError", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
