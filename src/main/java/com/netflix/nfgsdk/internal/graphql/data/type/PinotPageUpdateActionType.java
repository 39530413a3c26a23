/*
 * Holds the Apollo ObjectType PinotPageUpdateAction, built once at class load and declared to
 * implement two action interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotPageUpdateActionType {
    public static final PinotPageUpdateActionCompanion Companion = PinotPageUpdateActionCompanion.INSTANCE;
    public static final ObjectType type;

    static {
        // The interfaces are taken from PinotBaseActionInterfaceType and
        // PinotPageActionInterfaceType, in that order; both classes load before this list is
        // built.
        List list = CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.type, PinotPageActionInterfaceType.type});
        type = new ObjectType("PinotPageUpdateAction", java.util.Collections.emptyList(), list);
    }
}
