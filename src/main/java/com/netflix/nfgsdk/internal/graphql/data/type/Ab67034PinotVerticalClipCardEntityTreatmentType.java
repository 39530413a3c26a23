package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class Ab67034PinotVerticalClipCardEntityTreatmentType {
    public static final Ab67034PinotVerticalClipCardEntityTreatmentTypeCompanion Companion = new Ab67034PinotVerticalClipCardEntityTreatmentTypeCompanion(null);
    public static final ObjectType type;

    static {
        // Same two interfaces as the standard card treatment; mask 2 keeps this list and defaults
        // the second argument.
        type = new ObjectType("ab67034_PinotVerticalClipCardEntityTreatment", null, CollectionsKt.listOf(new InterfaceType[]{PinotButtonContainerType.Companion.interfaceType(), PinotUnifiedEntityContainerType.Companion.interfaceType()}), 2, null);
    }
}
