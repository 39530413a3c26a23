/*
 * Defines the Apollo object descriptor PinotMessagingNavigateToCollectionAction, declared to
 * implement the PinotBaseActionInterfaceType and InterfaceTypeDefinitionB interfaces. It is the
 * last of the twenty-four members of the ActionType union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotMessagingNavigateToCollectionActionType {

  public static final PinotMessagingNavigateToCollectionActionAccessor companion = new PinotMessagingNavigateToCollectionActionAccessor();
  public static final ObjectType type = new ObjectType("PinotMessagingNavigateToCollectionAction", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.type, InterfaceTypeDefinitionB.type}));


    /** Accessor object for this type's schema descriptor. */
    public static final class PinotMessagingNavigateToCollectionActionAccessor {
        private PinotMessagingNavigateToCollectionActionAccessor() {
        }

        /**
         * Reads the field at call time, so the companion, which is constructed before type is
         * assigned, still returns the finished descriptor.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
