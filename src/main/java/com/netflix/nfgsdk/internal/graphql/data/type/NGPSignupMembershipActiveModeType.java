/*
 * Declares the Apollo ObjectType NGPSignupMembershipActiveMode, with no key fields or implemented
 * interfaces, and takes Companion from its companion class's static INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPSignupMembershipActiveModeType {
    public static final NGPSignupMembershipActiveModeCompanion Companion = NGPSignupMembershipActiveModeCompanion.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPSignupMembershipActiveMode", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
