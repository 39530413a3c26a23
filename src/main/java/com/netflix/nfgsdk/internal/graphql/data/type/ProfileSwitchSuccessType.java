package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ProfileSwitchSuccessType {
    public static final ProfileSwitchSuccessTypeCompanion Companion = new ProfileSwitchSuccessTypeCompanion(null);
    public static final ObjectType type;

    static {
        // The typename must stay identical to the schema's name for this success type.
        type = new ObjectType("NGPProfileSwitchSuccess", null, null, 6, null);
    }
}
