package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotStartGameActionType {
    public static final PinotStartGameActionTypeCompanion Companion = new PinotStartGameActionTypeCompanion(null);
    /**
     * Uses the same two action interfaces as the page refresh and resume game actions.
     */
    public static final ObjectType type = new ObjectType("PinotStartGameAction", null, CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.Companion.getType(), PinotActionInterfaceType.Companion.getType()}), 2, null);
}
