/*
 * Holds the Apollo ObjectType named UPISetHandleSuccess, built once at class load with no key
 * fields and no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class UpiSetHandleSuccessType {
    public static final UpiSetHandleSuccessCompanion Companion = UpiSetHandleSuccessCompanion.INSTANCE;
    public static final ObjectType type;

    static {
        type = new ObjectType("UPISetHandleSuccess", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
