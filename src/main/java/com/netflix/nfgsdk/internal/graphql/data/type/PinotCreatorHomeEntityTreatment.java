/*
 * Defines the object-type descriptor PinotCreatorHomeEntityTreatment, which implements two
 * interface descriptors gathered in a static block.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotCreatorHomeEntityTreatment {
    public static final PinotCreatorHomeEntityTreatmentAccessor Companion = PinotCreatorHomeEntityTreatmentAccessor.INSTANCE;
    public static final ObjectType type;

    static {
        // listOf wraps the array as a list in the same order; reading each .type initializes its
        // class first.
        List list = CollectionsKt.listOf(new InterfaceType[]{NodeType.type, PinotUnifiedEntityContainerType.type});
        type = new ObjectType("PinotCreatorHomeEntityTreatment", java.util.Collections.emptyList(), list);
    }
}
