package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPresencePlayerPresence {
    public static final NGPPresencePlayerPresenceCompanion Companion = new NGPPresencePlayerPresenceCompanion(null);
    /**
     * Registered as "NGPPresence_PlayerPresence"; both nulls give way to defaults.
     */
    public static final ObjectType type = new ObjectType("NGPPresence_PlayerPresence", null, null, 6, null);
}
