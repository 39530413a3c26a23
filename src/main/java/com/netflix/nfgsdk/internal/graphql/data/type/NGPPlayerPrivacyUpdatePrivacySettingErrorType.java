/*
 * Declares the Apollo ObjectType NGPPlayerPrivacy_UpdatePrivacySettingError, with no key fields or
 * interfaces; Companion is taken from its companion class's static INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPlayerPrivacyUpdatePrivacySettingErrorType {
    public static final NGPPlayerPrivacyUpdatePrivacySettingErrorCompanion Companion = NGPPlayerPrivacyUpdatePrivacySettingErrorCompanion.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPPlayerPrivacy_UpdatePrivacySettingError", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
