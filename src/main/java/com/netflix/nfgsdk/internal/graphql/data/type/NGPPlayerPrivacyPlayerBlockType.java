package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPlayerPrivacyPlayerBlockType {
    public static final NGPPlayerPrivacyPlayerBlockTypeCompanion Companion = new NGPPlayerPrivacyPlayerBlockTypeCompanion(null);
    /**
     * Object type with no declared interfaces; mask 6 defaults both trailing arguments.
     */
    public static final ObjectType type = new ObjectType("NGPPlayerPrivacy_PlayerBlock", null, null, 6, null);
}
