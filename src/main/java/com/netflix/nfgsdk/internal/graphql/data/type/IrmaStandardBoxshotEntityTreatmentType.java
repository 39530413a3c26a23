/*
 * Describes the GraphQL object IrmaStandardBoxshotEntityTreatment as an Apollo ObjectType
 * implementing three interfaces. It is built once in the static block, and this instance is one of
 * the members of the PinotUIEntity union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class IrmaStandardBoxshotEntityTreatmentType {
    public static final IrmaStandardBoxshotEntityTreatmentTypeCompanion Companion = new IrmaStandardBoxshotEntityTreatmentTypeCompanion();
    public static final ObjectType type;

    static {
        // Each interface descriptor is read from its class's static field, which triggers that
        // class's initialization before the list is formed.
        List list = CollectionsKt.listOf(new InterfaceType[]{IrmaBillboardEntityType.type,
                IrmaUnifiedEntityWrapper.type, SharedEntityInterfaceType.type});
        // There are no key fields, so only the interface list distinguishes this descriptor from a
        // plain object type.
        type = new ObjectType("IrmaStandardBoxshotEntityTreatment", java.util.Collections.emptyList(), list);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class IrmaStandardBoxshotEntityTreatmentTypeCompanion {
        private IrmaStandardBoxshotEntityTreatmentTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
