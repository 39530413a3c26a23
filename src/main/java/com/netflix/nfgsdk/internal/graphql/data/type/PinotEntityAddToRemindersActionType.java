package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotEntityAddToRemindersActionType {
    public static final PinotEntityAddToRemindersActionHolder companion = new PinotEntityAddToRemindersActionHolder(null);
    public static final ObjectType type;

    static {
        // Reading each interface's companion type() initialises that class first, so all three
        // interface types exist before this list is built.
        List typeSets = CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.companion.type(), PinotTrackableType.companion.type(), PinotUnifiedEntityActionType.companion.type()});
        type = new ObjectType("PinotEntityAddToRemindersAction", null, typeSets, 2, null);
    }
}
