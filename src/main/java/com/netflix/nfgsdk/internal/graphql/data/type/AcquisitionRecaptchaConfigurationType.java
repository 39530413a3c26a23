package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AcquisitionRecaptchaConfigurationType {
    public static final AcquisitionRecaptchaConfigurationTypeCompanion Companion = new AcquisitionRecaptchaConfigurationTypeCompanion(null);
    /**
     * Object type without key fields or interfaces. Mask 6 selects both defaults.
     */
    public static final ObjectType type = new ObjectType("AcquisitionRecaptchaConfiguration", null, null, 6, null);
}
