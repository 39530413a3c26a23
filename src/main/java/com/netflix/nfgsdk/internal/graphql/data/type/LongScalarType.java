/*
 * Declares the Apollo custom scalar Long, mapped to the Kotlin class name kotlin.Any rather than a
 * numeric type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class LongScalarType {
    public static final LongScalarCompanion Companion = LongScalarCompanion.INSTANCE;
    public static final CustomScalarType type = new CustomScalarType("Long", "kotlin.Any");
}
