/*
 * Defines the object-type descriptor NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError with both
 * lists empty, held as one shared static constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPlayerPrivacyPlayerToBeBlockedNotFoundError {
    public static final NGPPlayerPrivacyPlayerToBeBlockedNotFoundErrorAccessor Companion = NGPPlayerPrivacyPlayerToBeBlockedNotFoundErrorAccessor.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
