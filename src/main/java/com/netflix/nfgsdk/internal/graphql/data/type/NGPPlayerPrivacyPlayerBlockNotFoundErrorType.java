/*
 * Describes NGPPlayerPrivacy_PlayerBlockNotFoundError as an Apollo object type with no key fields
 * or interfaces, exposed through a static field and an accessor Companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPlayerPrivacyPlayerBlockNotFoundErrorType {
    public static final NGPPlayerPrivacyPlayerBlockNotFoundErrorTypeAccessor Companion = NGPPlayerPrivacyPlayerBlockNotFoundErrorTypeAccessor.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPPlayerPrivacy_PlayerBlockNotFoundError", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
