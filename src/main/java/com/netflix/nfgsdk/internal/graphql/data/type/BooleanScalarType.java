/*
 * Maps the GraphQL Boolean scalar to the Kotlin class name kotlin.Boolean as an Apollo custom
 * scalar descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class BooleanScalarType {
    public static final BooleanScalarTypeProvider Companion = BooleanScalarTypeProvider.INSTANCE;
    public static final CustomScalarType type = new CustomScalarType("Boolean", "kotlin.Boolean");
}
