package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.CustomScalarType;

/**
 * Schema custom scalar DateTime, read as a plain value (no adapter registered for it). The schema name is this holder's name without its "Type" ending.
 */
public abstract class DateTimeType {
    public static final CustomScalarType type = new CustomScalarType("DateTime", "kotlin.Any");
}
