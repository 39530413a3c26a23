/*
 * Declares the GraphQL Float scalar as one shared descriptor whose values map to the class name
 * kotlin.Float.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class FloatType {
    public static final FloatTypeAccessor Companion = FloatTypeAccessor.INSTANCE;
    public static final CustomScalarType type = new CustomScalarType("Float", "kotlin.Float");
}
