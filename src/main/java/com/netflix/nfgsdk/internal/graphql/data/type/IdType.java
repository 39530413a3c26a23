/*
 * Declares the GraphQL ID scalar as one shared descriptor whose values map to kotlin.String rather
 * than a numeric class.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class IdType {
    public static final IdTypeAccessor Companion = IdTypeAccessor.INSTANCE;
    public static final CustomScalarType type = new CustomScalarType("ID", "kotlin.String");
}
