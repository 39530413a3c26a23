package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPSignupFlowStateType {
    public static final NGPSignupFlowStateTypeCompanion Companion = new NGPSignupFlowStateTypeCompanion(null);
    /**
     * Mask 6 leaves key fields and interfaces at their defaults.
     */
    public static final ObjectType type = new ObjectType("NGPSignupFlowState", null, null, 6, null);
}
