/*
 * Defines the Apollo UnionType NGPLogoutOutcome, whose two possible types are the ObjectTypes of
 * LogoutSuccessType and NGPLogoutFailureType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class LogoutOutcomeType {
    public static final LogoutOutcomeCompanion Companion = LogoutOutcomeCompanion.INSTANCE;
    public static final UnionType type;

    static {
        // Reading each member's type field loads that class first, so its ObjectType exists before
        // the union is built.
        ObjectType[] types = {LogoutSuccessType.type, NGPLogoutFailureType.type};
        type = new UnionType("NGPLogoutOutcome", types);
    }
}
