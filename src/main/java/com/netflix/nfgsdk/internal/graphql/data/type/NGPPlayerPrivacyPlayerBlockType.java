/*
 * Holds the Apollo descriptor for the object type NGPPlayerPrivacy_PlayerBlock, which has no key
 * fields and implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPlayerPrivacyPlayerBlockType {
    public static final NGPPlayerPrivacyPlayerBlockTypeProvider Companion = NGPPlayerPrivacyPlayerBlockTypeProvider.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPPlayerPrivacy_PlayerBlock", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
