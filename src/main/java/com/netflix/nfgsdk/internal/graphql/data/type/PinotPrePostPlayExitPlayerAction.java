/*
 * Defines the object-type descriptor PinotPrePostPlayExitPlayerAction; unlike
 * PinotExitPlayerAction, it is built with an empty interface list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotPrePostPlayExitPlayerAction {
    public static final PinotPrePostPlayExitPlayerActionAccessor Companion = PinotPrePostPlayExitPlayerActionAccessor.INSTANCE;
    public static final ObjectType type = new ObjectType("PinotPrePostPlayExitPlayerAction", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
