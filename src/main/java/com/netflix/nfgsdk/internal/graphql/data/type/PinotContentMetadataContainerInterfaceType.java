package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotContentMetadataContainerInterfaceType {
    public static final PinotContentMetadataContainerInterfaceTypeCompanion Companion = new PinotContentMetadataContainerInterfaceTypeCompanion(null);
    /**
     * Interface implemented by PinotSmallBoxshotEntityTreatmentType and
     * PinotCloudAppIconBillboardEntityTreatmentType; mask 6 defaults both nulls.
     */
    public static final InterfaceType type = new InterfaceType("PinotContentMetadataContainer", null, null, 6, null);
}
