/*
 * Builds the object-type descriptor PinotSendToMobileDeviceAction, with no key fields, as an
 * implementer of a base action interface and PinotTrackable. A private-constructor holder returns
 * the descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotSendToMobileDeviceActionType {
    public static final PinotSendToMobileDeviceActionHolder companion = new PinotSendToMobileDeviceActionHolder();
    public static final ObjectType type;

    static {
        // Same two interfaces, in the same order, as PinotMessagingNavigateToHomepageActionType.
        List typeSets = CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.type, PinotTrackableType.type});
        type = new ObjectType("PinotSendToMobileDeviceAction", java.util.Collections.emptyList(), typeSets);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotSendToMobileDeviceActionHolder {
        private PinotSendToMobileDeviceActionHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
