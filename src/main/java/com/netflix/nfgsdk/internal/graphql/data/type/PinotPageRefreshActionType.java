package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotPageRefreshActionType {
    public static final PinotPageRefreshActionTypeCompanion Companion = new PinotPageRefreshActionTypeCompanion(null);
    /**
     * Base action comes first, then the action interface, matching the order in the start and
     * resume game actions.
     */
    public static final ObjectType type = new ObjectType("PinotPageRefreshAction", null, CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.Companion.getType(), PinotActionInterfaceType.Companion.getType()}), 2, null);
}
