/*
 * Declares the interface descriptor PinotTrackable, with no key fields or parents. The
 * add-to-reminders, navigate-to-homepage and send-to-mobile action types list it among their
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotTrackableType {
    public static final PinotTrackableHolder companion = new PinotTrackableHolder();
    public static final InterfaceType type = new InterfaceType("PinotTrackable", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotTrackableHolder {
        private PinotTrackableHolder() {
        }

        public InterfaceType getType() {
            return type;
        }

        /**
         * Same descriptor as getType, reachable under either method name.
         */
        public InterfaceType type() {
            return type;
        }
    }
}
