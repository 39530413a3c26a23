package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ArchivedStatDefinitionErrorType {
    public static final ArchivedStatDefinitionErrorHolder companion = new ArchivedStatDefinitionErrorHolder(null);
    /**
     * This error type lists no interfaces, so ProgressErrorInterface fragments never match it.
     */
    public static final ObjectType type = new ObjectType("NGPStat_ArchivedStatDefinitionError", null, null, 6, null);
}
