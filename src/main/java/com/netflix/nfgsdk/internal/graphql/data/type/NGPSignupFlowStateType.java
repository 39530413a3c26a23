/*
 * Declares the Apollo ObjectType NGPSignupFlowState with no key fields or interfaces; Companion is
 * its companion class's static INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPSignupFlowStateType {
    public static final NGPSignupFlowStateCompanion Companion = NGPSignupFlowStateCompanion.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPSignupFlowState", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
