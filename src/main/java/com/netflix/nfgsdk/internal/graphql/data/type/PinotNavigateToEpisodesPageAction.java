/*
 * Defines the object-type descriptor PinotNavigateToEpisodesPageAction, built in a static block
 * with three interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotNavigateToEpisodesPageAction {
    public static final PinotNavigateToEpisodesPageActionAccessor Companion = PinotNavigateToEpisodesPageActionAccessor.INSTANCE;
    public static final ObjectType type;

    static {
        // Matches the interface list of PinotNavigateToDisplayPageAction in content and order;
        // listOf keeps the array order.
        List list = CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.type, ActionInterfaceType.type, PinotUnifiedEntityActionType.type});
        type = new ObjectType("PinotNavigateToEpisodesPageAction", java.util.Collections.emptyList(), list);
    }
}
