/*
 * Declares the Apollo ObjectType PinotResumeGameAction, implementing the interfaces from
 * PinotBaseActionInterfaceType and PinotActionInterfaceType; Companion is its companion class's
 * static INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotResumeGameActionType {
    public static final PinotResumeGameActionCompanion Companion = PinotResumeGameActionCompanion.INSTANCE;
    public static final ObjectType type = new ObjectType("PinotResumeGameAction", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.type, PinotActionInterfaceType.type}));
}
