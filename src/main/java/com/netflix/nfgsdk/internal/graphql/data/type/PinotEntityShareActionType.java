/*
 * Defines the Apollo object type PinotEntityShareAction, which implements the same three action
 * interfaces as the playback action, in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotEntityShareActionType {
    public static final PinotEntityShareActionTypeProvider Companion = PinotEntityShareActionTypeProvider.INSTANCE;
    public static final ObjectType type;

    static {
        // The list order here matches the array order: base action, action, then unified entity
        // action interface descriptors.
        type = new ObjectType("PinotEntityShareAction", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.type, PinotActionInterfaceType.type, PinotUnifiedEntityActionType.type}));
    }
}
