package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class UpiSetHandleSuccessType {
    public static final UpiSetHandleSuccessTypeCompanion Companion = new UpiSetHandleSuccessTypeCompanion(null);
    public static final ObjectType type;

    static {
        // The schema name uses upper-case UPI while the class uses Upi; keep the string as is.
        type = new ObjectType("UPISetHandleSuccess", null, null, 6, null);
    }
}
