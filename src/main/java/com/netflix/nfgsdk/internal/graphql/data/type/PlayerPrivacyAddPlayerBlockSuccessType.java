package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PlayerPrivacyAddPlayerBlockSuccessType {
    public static final PlayerPrivacyAddPlayerBlockSuccessTypeCompanion Companion = new PlayerPrivacyAddPlayerBlockSuccessTypeCompanion(null);
    /**
     * No interfaces; mask 6 makes both null arguments fall back to defaults.
     */
    public static final ObjectType type = new ObjectType("NGPPlayerPrivacy_AddPlayerBlockSuccess", null, null, 6, null);
}
