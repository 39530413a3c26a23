/*
 * Defines the object-type descriptor NGPVendPlayerAuthorizationCodeError with empty lists; it is
 * the second member of the NGPVendPlayerAuthorizationCodeOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPVendPlayerAuthorizationCodeError {
    public static final NGPVendPlayerAuthorizationCodeErrorAccessor Companion = NGPVendPlayerAuthorizationCodeErrorAccessor.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPVendPlayerAuthorizationCodeError", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
