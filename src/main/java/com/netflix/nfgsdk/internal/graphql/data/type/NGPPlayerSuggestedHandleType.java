/*
 * Holds the Apollo descriptor for the object type NGPPlayer_SuggestedHandle, which has no key
 * fields and implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPlayerSuggestedHandleType {
    public static final NGPPlayerSuggestedHandleTypeProvider Companion = NGPPlayerSuggestedHandleTypeProvider.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPPlayer_SuggestedHandle", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
