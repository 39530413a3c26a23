/*
 * Defines the Apollo UnionType NGPSignupMode, whose five possible object types come from the
 * standard, alternate, social, membership-active and account-confirm mode classes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class SignupModeType {
    public static final SignupModeCompanion Companion = SignupModeCompanion.INSTANCE;
    public static final UnionType type;

    static {
        // Each member class loads as its type field is read, so the array holds their ObjectTypes
        // in this order.
        ObjectType[] types = {SignupModeStandardType.type, SignupModeAlternateType.type, SignupModeSocialType.type, NGPSignupMembershipActiveModeType.type, NGPSignupAccountConfirmModeType.type};
        type = new UnionType("NGPSignupMode", types);
    }
}
