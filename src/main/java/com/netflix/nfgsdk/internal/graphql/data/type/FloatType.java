package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class FloatType {
    public static final FloatTypeCompanion Companion = new FloatTypeCompanion(null);
    /**
     * Pairs the schema scalar named Float with the Kotlin class kotlin.Float.
     */
    public static final CustomScalarType type = new CustomScalarType("Float", "kotlin.Float");
}
