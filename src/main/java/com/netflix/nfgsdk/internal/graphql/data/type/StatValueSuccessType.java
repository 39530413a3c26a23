package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class StatValueSuccessType {
    public static final StatValueSuccessTypeCompanion Companion = new StatValueSuccessTypeCompanion(null);
    /**
     * Member of NGPStat_StatValueOutcome; mask 6 defaults both nulls.
     */
    public static final ObjectType type = new ObjectType("NGPStat_StatValueSuccess", null, null, 6, null);
}
