/*
 * Holds the ObjectType descriptor for PinotPostPlayStandardTileEntityTreatment, which implements
 * PinotUnifiedEntityContainerType. Companion is ObjectTypeHolderRd.INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotPostPlayStandardTileEntityTreatmentType {
    public static final ObjectTypeHolderRd Companion = ObjectTypeHolderRd.INSTANCE;
    public static final ObjectType type = new ObjectType("PinotPostPlayStandardTileEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotUnifiedEntityContainerType.type));
}
