package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotPrePostPlayExitPlayerAction {
    public static final PinotPrePostPlayExitPlayerActionCompanion Companion = new PinotPrePostPlayExitPlayerActionCompanion(null);
    /**
     * Unlike PinotExitPlayerAction, this type is built without an interface list.
     */
    public static final ObjectType type = new ObjectType("PinotPrePostPlayExitPlayerAction", null, null, 6, null);
}
