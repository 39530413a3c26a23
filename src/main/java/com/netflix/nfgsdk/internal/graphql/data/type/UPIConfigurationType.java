package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class UPIConfigurationType {
    public static final UPIConfigurationTypeCompanion Companion = new UPIConfigurationTypeCompanion(null);
    /**
     * Mask 6 defaults the second and third arguments, so no interfaces are declared.
     */
    public static final ObjectType type = new ObjectType("UPIConfiguration", null, null, 6, null);
}
