/*
 * Declares the Apollo descriptor for IrmaAppIconBillboardEntityTreatment, recorded as implementing
 * three interfaces: IrmaBillboardEntity, IrmaUnifiedEntityWrapper and Node. A static field holds
 * it and a companion hands it out.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class IrmaAppIconBillboardEntityTreatmentType {
    public static final IrmaAppIconBillboardEntityTreatmentTypeCompanion Companion = new IrmaAppIconBillboardEntityTreatmentTypeCompanion();
    /**
     * CollectionsKt.listOf wraps the array as a read-only list in the same order.
     */
    public static final ObjectType type = new ObjectType("IrmaAppIconBillboardEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{IrmaBillboardEntity.type, IrmaUnifiedEntityWrapper.type, NodeType.type}));

    /** Accessor object for this type's schema descriptor. */
    public static final class IrmaAppIconBillboardEntityTreatmentTypeCompanion {
        /**
         * Private, so the static Companion field is the only instance.
         */
        private IrmaAppIconBillboardEntityTreatmentTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
