package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPProfileSwitchFailureType {
    public static final NGPProfileSwitchFailureTypeCompanion Companion = new NGPProfileSwitchFailureTypeCompanion(null);
    /**
     * Listed in the profile switch outcome union. Mask 6 defaults both lists.
     */
    public static final ObjectType type = new ObjectType("NGPProfileSwitchFailure", null, null, 6, null);
}
