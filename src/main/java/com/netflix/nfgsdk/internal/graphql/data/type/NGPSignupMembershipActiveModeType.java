package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPSignupMembershipActiveModeType {
    public static final NGPSignupMembershipActiveModeTypeCompanion Companion = new NGPSignupMembershipActiveModeTypeCompanion(null);
    /**
     * Plain object type. Mask 6 defaults the key fields and interfaces.
     */
    public static final ObjectType type = new ObjectType("NGPSignupMembershipActiveMode", null, null, 6, null);
}
