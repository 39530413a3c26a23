/*
 * Defines the object-type descriptor PinotNavigateToDisplayPageAction, built in a static block
 * with three interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotNavigateToDisplayPageAction {
    public static final PinotNavigateToDisplayPageActionAccessor Companion = PinotNavigateToDisplayPageActionAccessor.INSTANCE;
    public static final ObjectType type;

    static {
        // The same three interfaces, in the same order, are used by
        // PinotNavigateToEpisodesPageAction; each .type read initializes its class first.
        List list = CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.type, ActionInterfaceType.type, PinotUnifiedEntityActionType.type});
        type = new ObjectType("PinotNavigateToDisplayPageAction", java.util.Collections.emptyList(), list);
    }
}
