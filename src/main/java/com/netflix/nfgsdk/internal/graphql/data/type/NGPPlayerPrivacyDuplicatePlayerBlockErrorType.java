/*
 * Describes NGPPlayerPrivacy_DuplicatePlayerBlockError as an Apollo object type with no key fields
 * or interfaces, exposed through a static field and a provider Companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPlayerPrivacyDuplicatePlayerBlockErrorType {
    public static final NGPPlayerPrivacyDuplicatePlayerBlockErrorTypeProvider Companion = NGPPlayerPrivacyDuplicatePlayerBlockErrorTypeProvider.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPPlayerPrivacy_DuplicatePlayerBlockError", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
