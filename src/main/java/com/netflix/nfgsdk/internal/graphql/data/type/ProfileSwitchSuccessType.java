/*
 * Holds the Apollo ObjectType named NGPProfileSwitchSuccess, created once at class load with no
 * key fields and no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ProfileSwitchSuccessType {
    public static final ProfileSwitchSuccessCompanion Companion = ProfileSwitchSuccessCompanion.INSTANCE;
    public static final ObjectType type;

    static {
        type = new ObjectType("NGPProfileSwitchSuccess", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
