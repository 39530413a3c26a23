/*
 * Declares the Apollo ObjectType descriptor for AcquisitionRecaptchaConfiguration, which lists no
 * key fields and implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AcquisitionRecaptchaConfigurationType {
    /**
     * Reuses the companion class's static INSTANCE rather than building one here.
     */
    public static final AcquisitionRecaptchaConfigurationCompanion Companion = AcquisitionRecaptchaConfigurationCompanion.INSTANCE;
    public static final ObjectType type = new ObjectType("AcquisitionRecaptchaConfiguration", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
