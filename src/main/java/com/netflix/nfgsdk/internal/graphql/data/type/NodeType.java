/*
 * Declares the Apollo InterfaceType Node, which several object types in this package list among
 * their interfaces. Its companion offers four accessors that all return the same static
 * descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class NodeType {
    public static final NodeTypeCompanion Companion = new NodeTypeCompanion();
    public static final InterfaceType type = new InterfaceType("Node", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class NodeTypeCompanion {
        private NodeTypeCompanion() {
        }

        /**
         * getInterfaceType, getType, interfaceType and type are interchangeable; callers may use
         * whichever name they expect.
         */
        public InterfaceType getInterfaceType() {
            return type;
        }

        public InterfaceType getType() {
            return type;
        }

        public InterfaceType interfaceType() {
            return type;
        }

        public InterfaceType type() {
            return type;
        }
    }
}
