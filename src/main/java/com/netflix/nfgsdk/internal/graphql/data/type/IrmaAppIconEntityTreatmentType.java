/*
 * Declares the Apollo descriptor for IrmaAppIconEntityTreatment, which implements the same three
 * interfaces as IrmaAppIconBillboardEntityTreatmentType: IrmaBillboardEntity,
 * IrmaUnifiedEntityWrapper and Node.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class IrmaAppIconEntityTreatmentType {
    public static final IrmaAppIconEntityTreatmentTypeCompanion Companion = new IrmaAppIconEntityTreatmentTypeCompanion();
    /**
     * Each interface field read here initializes its class before this descriptor is built.
     */
    public static final ObjectType type = new ObjectType("IrmaAppIconEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{IrmaBillboardEntity.type, IrmaUnifiedEntityWrapper.type, NodeType.type}));

    /** Accessor object for this type's schema descriptor. */
    public static final class IrmaAppIconEntityTreatmentTypeCompanion {
        private IrmaAppIconEntityTreatmentTypeCompanion() {
        }

        /**
         * Hands back the static descriptor itself on every call.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
