/*
 * Declares the Apollo ObjectType NGPLogoutFailure with no key fields and no interfaces; Companion
 * is its companion class's static INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPLogoutFailureType {
    public static final NGPLogoutFailureCompanion Companion = NGPLogoutFailureCompanion.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPLogoutFailure", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
