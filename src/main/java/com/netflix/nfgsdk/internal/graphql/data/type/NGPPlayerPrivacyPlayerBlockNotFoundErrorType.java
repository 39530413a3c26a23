package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPlayerPrivacyPlayerBlockNotFoundErrorType {
    public static final NGPPlayerPrivacyPlayerBlockNotFoundErrorTypeCompanion Companion = new NGPPlayerPrivacyPlayerBlockNotFoundErrorTypeCompanion(null);
    /**
     * Object type with no declared interfaces; mask 6 defaults the second and third arguments.
     */
    public static final ObjectType type = new ObjectType("NGPPlayerPrivacy_PlayerBlockNotFoundError", null, null, 6, null);
}
