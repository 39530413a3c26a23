package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPSignupAccountConfirmModeType {
    public static final NGPSignupAccountConfirmModeTypeCompanion Companion = new NGPSignupAccountConfirmModeTypeCompanion(null);
    /**
     * Plain object type with no interfaces. Mask 6 defaults both lists.
     */
    public static final ObjectType type = new ObjectType("NGPSignupAccountConfirmMode", null, null, 6, null);
}
