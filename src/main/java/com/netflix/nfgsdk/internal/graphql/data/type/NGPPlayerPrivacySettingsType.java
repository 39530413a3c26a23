package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPlayerPrivacySettingsType {
    public static final NGPPlayerPrivacySettingsTypeCompanion Companion = new NGPPlayerPrivacySettingsTypeCompanion(null);
    /**
     * The schema name has an underscore that the Java class name lacks.
     */
    public static final ObjectType type = new ObjectType("NGPPlayerPrivacy_Settings", null, null, 6, null);
}
