package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class IrmaBannerWithTrailerEntityTreatmentType {
    public static final IrmaBannerWithTrailerEntityTreatmentTypeCompanion Companion = new IrmaBannerWithTrailerEntityTreatmentTypeCompanion(null);
    /**
     * Same three interfaces as the app icon treatments. The awards treatment adds the button
     * container.
     */
    public static final ObjectType type = new ObjectType("IrmaBannerWithTrailerEntityTreatment", null, CollectionsKt.listOf(new InterfaceType[]{IrmaBillboardEntity.Companion.getType(), IrmaUnifiedEntityWrapper.Companion.getType(), NodeType.Companion.getType()}), 2, null);
}
