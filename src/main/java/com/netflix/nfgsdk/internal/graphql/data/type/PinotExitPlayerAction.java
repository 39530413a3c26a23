/*
 * Defines the object-type descriptor PinotExitPlayerAction, built in a static block with two
 * action interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotExitPlayerAction {
    public static final PinotExitPlayerActionAccessor Companion = PinotExitPlayerActionAccessor.INSTANCE;
    public static final ObjectType type;

    static {
        // The list keeps the array order, base action interface first; reading each .type
        // initializes that class first.
        List list = CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.type, ActionInterfaceType.type});
        type = new ObjectType("PinotExitPlayerAction", java.util.Collections.emptyList(), list);
    }
}
