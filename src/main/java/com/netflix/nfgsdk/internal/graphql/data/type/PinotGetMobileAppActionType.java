/*
 * Provides the descriptor for the schema object "PinotGetMobileAppAction", declared as
 * implementing the interfaces from PinotBaseActionInterfaceType and InterfaceTypeDefinitionB. The
 * same two-interface pattern appears in the navigate-action types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotGetMobileAppActionType {
  public static final PinotGetMobileAppActionTypeCompanion companion = new PinotGetMobileAppActionTypeCompanion();
  public static final ObjectType type;

  public PinotGetMobileAppActionType() {
  }

  static {
    // Both interface classes initialize on these reads, so the list holds their descriptors in
    // this order.
    List list = CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.type, InterfaceTypeDefinitionB.type});
    type = new ObjectType("PinotGetMobileAppAction", java.util.Collections.emptyList(), list);
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotGetMobileAppActionTypeCompanion {
        private PinotGetMobileAppActionTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
