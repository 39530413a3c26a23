/*
 * Builds the descriptor for the schema object "IrmaAndroidPreQuerySearchEntityTreatment", declared
 * as implementing three interfaces, from IrmaBillboardEntity, IrmaUnifiedEntityWrapper and
 * NodeType. The interface list is assembled first and then passed into the ObjectType constructor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class IrmaAndroidPreQuerySearchEntityTreatmentType {
  public static final IrmaAndroidPreQuerySearchEntityTreatmentTypeCompanion companion = new IrmaAndroidPreQuerySearchEntityTreatmentTypeCompanion();
  public static final ObjectType type;

  public IrmaAndroidPreQuerySearchEntityTreatmentType() {
  }

  static {
    // Reading each referenced type field makes that class initialize, in array order, so all three
    // descriptors exist before the list is built.
    List list = CollectionsKt.listOf(new InterfaceType[]{IrmaBillboardEntity.type, IrmaUnifiedEntityWrapper.type, NodeType.type});
    type = new ObjectType("IrmaAndroidPreQuerySearchEntityTreatment", java.util.Collections.emptyList(), list);
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class IrmaAndroidPreQuerySearchEntityTreatmentTypeCompanion {
        private IrmaAndroidPreQuerySearchEntityTreatmentTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
