package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AcquisitionLoginConfigurationType {
    public static final AcquisitionLoginConfigurationTypeCompanion Companion = new AcquisitionLoginConfigurationTypeCompanion(null);
    /**
     * Mask 6 lets the key-field and interface arguments use their defaults.
     */
    public static final ObjectType type = new ObjectType("AcquisitionLoginConfiguration", null, null, 6, null);
}
