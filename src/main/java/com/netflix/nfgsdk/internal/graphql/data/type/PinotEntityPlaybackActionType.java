/*
 * Defines the Apollo object type PinotEntityPlaybackAction, which implements three action
 * interfaces, including the unified entity action interface declared in
 * PinotUnifiedEntityActionType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotEntityPlaybackActionType {
    public static final PinotEntityPlaybackActionTypeProvider Companion = PinotEntityPlaybackActionTypeProvider.INSTANCE;
    public static final ObjectType type;

    static {
        // Builds the three-interface list from the other classes' static type fields, which
        // initializes those classes before the descriptor is constructed.
        type = new ObjectType("PinotEntityPlaybackAction", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.type, PinotActionInterfaceType.type, PinotUnifiedEntityActionType.type}));
    }
}
