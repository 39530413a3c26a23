package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotDownloadsForYouHeaderEntityTreatmentType {
    public static final PinotDownloadsForYouHeaderEntityTreatmentTypeCompanion Companion = new PinotDownloadsForYouHeaderEntityTreatmentTypeCompanion(null);
    /**
     * Mask 2 defaults only the key fields. The one-element list sets the implemented interface.
     */
    public static final ObjectType type = new ObjectType("PinotDownloadsForYouHeaderEntityTreatment", null, CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getType()), 2, null);
}
