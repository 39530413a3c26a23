/*
 * Describes the GraphQL object PinotSmallBoxshotEntityTreatment as an Apollo ObjectType with three
 * interfaces. Companion is ObjectTypeHolderRe.INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotSmallBoxshotEntityTreatmentType {
    public static final ObjectTypeHolderRe Companion = ObjectTypeHolderRe.INSTANCE;
    public static final ObjectType type;

    static {
        // Each interface class is initialized when its type field is read here.
        List list = CollectionsKt.listOf(new InterfaceType[]{PinotCalloutsEntityContainerType.type,
                PinotContentMetadataContainerInterfaceType.type,
                PinotUnifiedEntityContainerType.type});
        // The object has no key fields. This instance is a member of the PinotUIEntity union.
        type = new ObjectType("PinotSmallBoxshotEntityTreatment", java.util.Collections.emptyList(), list);
    }
}
