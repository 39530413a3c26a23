package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotReminderBillboardEntityTreatmentType {
    public static final PinotReminderBillboardEntityTreatmentTypeCompanion Companion = new PinotReminderBillboardEntityTreatmentTypeCompanion(null);
    /**
     * Implements five interfaces, including the button and callouts containers declared here as
     * interface types. Mask 2 keeps this list.
     */
    public static final ObjectType type = new ObjectType("PinotReminderBillboardEntityTreatment", null, CollectionsKt.listOf(new InterfaceType[]{PinotBaseBillboardEntityTreatmentType.Companion.getType(), PinotButtonContainerType.Companion.getType(), PinotCalloutsEntityContainerType.Companion.getType(), PinotContentMetadataContainerInterfaceType.Companion.getType(), PinotUnifiedEntityContainerType.Companion.getType()}), 2, null);
}
