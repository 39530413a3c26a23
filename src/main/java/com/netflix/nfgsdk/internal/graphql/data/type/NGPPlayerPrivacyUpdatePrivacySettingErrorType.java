package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPlayerPrivacyUpdatePrivacySettingErrorType {
    public static final NGPPlayerPrivacyUpdatePrivacySettingErrorTypeCompanion Companion = new NGPPlayerPrivacyUpdatePrivacySettingErrorTypeCompanion(null);
    /**
     * The schema name keeps an underscore after NGPPlayerPrivacy that the class name lacks.
     */
    public static final ObjectType type = new ObjectType("NGPPlayerPrivacy_UpdatePrivacySettingError", null, null, 6, null);
}
