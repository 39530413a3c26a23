package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PlayerSavePreferredLanguageSuccessType {
    public static final PlayerSavePreferredLanguageSuccessTypeCompanion Companion = new PlayerSavePreferredLanguageSuccessTypeCompanion(null);
    /**
     * Member of NGPPlayer_SavePreferredLanguageOutcome; mask 6 defaults both null arguments.
     */
    public static final ObjectType type = new ObjectType("NGPPlayer_SavePreferredLanguageSuccess", null, null, 6, null);
}
