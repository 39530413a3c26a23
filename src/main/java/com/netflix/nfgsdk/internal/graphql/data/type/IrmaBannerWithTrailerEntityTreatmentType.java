/*
 * Declares the Apollo descriptor for IrmaBannerWithTrailerEntityTreatment, implementing
 * IrmaBillboardEntity, IrmaUnifiedEntityWrapper and Node, with no key fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class IrmaBannerWithTrailerEntityTreatmentType {
    /**
     * Reuses the companion class's static INSTANCE; none is built in this class.
     */
    public static final IrmaBannerWithTrailerEntityTreatmentCompanion Companion = IrmaBannerWithTrailerEntityTreatmentCompanion.INSTANCE;
    public static final ObjectType type = new ObjectType("IrmaBannerWithTrailerEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{IrmaBillboardEntity.type, IrmaUnifiedEntityWrapper.type, NodeType.type}));
}
