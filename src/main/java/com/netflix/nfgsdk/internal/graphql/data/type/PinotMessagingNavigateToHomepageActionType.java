/*
 * Builds the object-type descriptor PinotMessagingNavigateToHomepageAction, with no key fields, as
 * an implementer of two interfaces: a base action interface and PinotTrackable. A
 * private-constructor holder returns the descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotMessagingNavigateToHomepageActionType {
    public static final PinotMessagingNavigateToHomepageActionHolder companion = new PinotMessagingNavigateToHomepageActionHolder();
    public static final ObjectType type;

    static {
        // Identical to PinotSendToMobileDeviceActionType's list. The add-to-reminders action
        // extends it with one more interface.
        List typeSets = CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.type, PinotTrackableType.type});
        type = new ObjectType("PinotMessagingNavigateToHomepageAction", java.util.Collections.emptyList(), typeSets);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotMessagingNavigateToHomepageActionHolder {
        private PinotMessagingNavigateToHomepageActionHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
