package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type SchemaRecordType, named as its holder names it.
 */
public abstract class SchemaRecordType {
    public static final ObjectType type = new ObjectType("SchemaRecordType", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
