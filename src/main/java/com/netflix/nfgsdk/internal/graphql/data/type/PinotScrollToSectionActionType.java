/*
 * Holds the Apollo ObjectType PinotScrollToSectionAction, built once at class load; it implements
 * the same two interfaces as PinotPageUpdateActionType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotScrollToSectionActionType {
    public static final PinotScrollToSectionActionCompanion Companion = PinotScrollToSectionActionCompanion.INSTANCE;
    public static final ObjectType type;

    static {
        // PinotBaseActionInterfaceType and PinotPageActionInterfaceType are read here, so both
        // classes load before this list is built.
        List list = CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.type, PinotPageActionInterfaceType.type});
        type = new ObjectType("PinotScrollToSectionAction", java.util.Collections.emptyList(), list);
    }
}
