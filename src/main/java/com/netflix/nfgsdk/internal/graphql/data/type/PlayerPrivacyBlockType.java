package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PlayerPrivacyBlockType {
    public static final PlayerPrivacyBlockTypeCompanion Companion = new PlayerPrivacyBlockTypeCompanion(null);
    /**
     * No interfaces are declared; mask 6 defaults both null arguments.
     */
    public static final ObjectType type = new ObjectType("NGPPlayerPrivacy_Block", null, null, 6, null);
}
