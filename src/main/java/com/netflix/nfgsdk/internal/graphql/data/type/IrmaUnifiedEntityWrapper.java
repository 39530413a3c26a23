/*
 * Defines the descriptor for the GraphQL interface IrmaUnifiedEntityWrapper, built with both lists
 * empty and shared as one static constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class IrmaUnifiedEntityWrapper {
    public static final IrmaUnifiedEntityWrapperAccessor Companion = IrmaUnifiedEntityWrapperAccessor.INSTANCE;
    public static final InterfaceType type = new InterfaceType("IrmaUnifiedEntityWrapper", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
