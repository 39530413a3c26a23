package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPlayerPrivacyPlayerToBeBlockedNotFoundError {
    public static final NGPPlayerPrivacyPlayerToBeBlockedNotFoundErrorCompanion Companion = new NGPPlayerPrivacyPlayerToBeBlockedNotFoundErrorCompanion(null);
    /**
     * The type name uses an underscore after NGPPlayerPrivacy; keep the string as written.
     */
    public static final ObjectType type = new ObjectType("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError", null, null, 6, null);
}
