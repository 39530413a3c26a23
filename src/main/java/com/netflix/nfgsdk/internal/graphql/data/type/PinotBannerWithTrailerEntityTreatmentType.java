package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotBannerWithTrailerEntityTreatmentType {
    public static final PinotBannerWithTrailerEntityTreatmentTypeCompanion Companion = new PinotBannerWithTrailerEntityTreatmentTypeCompanion(null);
    /**
     * Member of the PinotUIEntity union; mask 2 defaults only the second argument and keeps the
     * interface list.
     */
    public static final ObjectType type = new ObjectType("PinotBannerWithTrailerEntityTreatment", null,
            CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getType()), 2, null);
}
