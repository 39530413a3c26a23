/*
 * Builds the Apollo object-type descriptor ab67034_PinotVerticalClipCardEntityTreatment and
 * declares it as implementing two interfaces, whose descriptors are read from other classes'
 * static type fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class Ab67034PinotVerticalClipCardEntityTreatmentType {
    public static final Ab67034PinotVerticalClipCardEntityTreatmentTypeProvider Companion = Ab67034PinotVerticalClipCardEntityTreatmentTypeProvider.INSTANCE;
    public static final ObjectType type;

    static {
        // Reading PinotButtonContainerType.type and PinotUnifiedEntityContainerType.type here
        // makes Java initialize those classes first, so their descriptors exist when this list is
        // built.
        type = new ObjectType("ab67034_PinotVerticalClipCardEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{PinotButtonContainerType.type, PinotUnifiedEntityContainerType.type}));
    }
}
