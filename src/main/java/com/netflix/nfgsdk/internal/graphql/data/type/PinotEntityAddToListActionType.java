/*
 * Defines the Apollo object descriptor PinotEntityAddToListAction, declared to implement the
 * PinotBaseActionInterfaceType, InterfaceTypeDefinitionB and PinotUnifiedEntityActionType
 * interfaces. It is the third member of the ActionType union, and a nested accessor returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotEntityAddToListActionType {

  public static final PinotEntityAddToListActionAccessor companion = new PinotEntityAddToListActionAccessor();
  public static final ObjectType type = new ObjectType("PinotEntityAddToListAction", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.type, InterfaceTypeDefinitionB.type, PinotUnifiedEntityActionType.type}));


    /** Accessor object for this type's schema descriptor. */
    public static final class PinotEntityAddToListActionAccessor {
        private PinotEntityAddToListActionAccessor() {
        }

        /**
         * Reads the field at call time, so the companion built before type is assigned still
         * returns the descriptor.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
