/*
 * Defines the object-type descriptor NGPSSOLoginFailure with both lists empty, kept as one shared
 * static constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPSSOLoginFailure {
    public static final NGPSSOLoginFailureAccessor Companion = NGPSSOLoginFailureAccessor.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPSSOLoginFailure", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
