/*
 * Defines the Apollo UnionType NGPPlayerPrivacy_UpdatePrivacySettingOutcome, with two possible
 * types: UpdatePrivacySettingOutcomeMemberType's and
 * NGPPlayerPrivacyUpdatePrivacySettingErrorType's.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class UpdatePrivacySettingOutcomeType {
    public static final UpdatePrivacySettingOutcomeCompanion Companion = UpdatePrivacySettingOutcomeCompanion.INSTANCE;
    public static final UnionType type;

    static {
        // Reading each member's type field loads that class first, so both ObjectTypes exist
        // before the union is built.
        ObjectType[] types = {UpdatePrivacySettingOutcomeMemberType.type, NGPPlayerPrivacyUpdatePrivacySettingErrorType.type};
        type = new UnionType("NGPPlayerPrivacy_UpdatePrivacySettingOutcome", types);
    }
}
