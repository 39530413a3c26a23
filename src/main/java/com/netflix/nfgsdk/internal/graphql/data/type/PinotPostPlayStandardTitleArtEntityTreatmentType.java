package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotPostPlayStandardTitleArtEntityTreatmentType {
    public static final PinotPostPlayStandardTitleArtEntityTreatmentTypeCompanion Companion = new PinotPostPlayStandardTitleArtEntityTreatmentTypeCompanion(null);
    /**
     * Listed in the PinotUIEntity union; mask 2 keeps this PinotUnifiedEntityContainerType list
     * and defaults only argument two.
     */
    public static final ObjectType type = new ObjectType("PinotPostPlayStandardTitleArtEntityTreatment", null,
            CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getType()), 2, null);
}
