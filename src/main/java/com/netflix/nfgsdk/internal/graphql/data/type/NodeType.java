package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class NodeType {
    public static final NodeTypeCompanion Companion = new NodeTypeCompanion(null);
    /**
     * Node interface. Many object types here list it as implemented.
     */
    public static final InterfaceType type = new InterfaceType("Node", null, null, 6, null);
}
