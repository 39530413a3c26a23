/*
 * Builds the object-type descriptor PinotEntityAddToRemindersAction, with no key fields, as an
 * implementer of three interfaces. One of them is the PinotTrackable interface declared in
 * PinotTrackableType. A holder returns the descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotEntityAddToRemindersActionType {
    public static final PinotEntityAddToRemindersActionHolder companion = new PinotEntityAddToRemindersActionHolder();
    public static final ObjectType type;

    static {
        // Shares its first two interfaces with the navigate-to-homepage and send-to-mobile
        // actions, and adds a unified-entity action interface.
        List typeSets = CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.type, PinotTrackableType.type, PinotUnifiedEntityActionType.type});
        type = new ObjectType("PinotEntityAddToRemindersAction", java.util.Collections.emptyList(), typeSets);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotEntityAddToRemindersActionHolder {
        private PinotEntityAddToRemindersActionHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
