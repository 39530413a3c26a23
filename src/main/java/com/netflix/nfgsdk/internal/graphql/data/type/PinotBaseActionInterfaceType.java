package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotBaseActionInterfaceType {
    public static final PinotBaseActionInterfaceTypeCompanion Companion = new PinotBaseActionInterfaceTypeCompanion(null);
    /**
     * An InterfaceType, not an ObjectType; mask 6 defaults both null arguments.
     */
    public static final InterfaceType type = new InterfaceType("PinotBaseAction", null, null, 6, null);
}
