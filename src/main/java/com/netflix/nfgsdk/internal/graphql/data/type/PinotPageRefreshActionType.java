/*
 * Declares the Apollo ObjectType PinotPageRefreshAction, which implements the two interfaces from
 * PinotBaseActionInterfaceType and PinotActionInterfaceType, as PinotStartGameAction and
 * PinotResumeGameAction also do. The companion returns the static descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotPageRefreshActionType {
    public static final PinotPageRefreshActionTypeCompanion Companion = new PinotPageRefreshActionTypeCompanion();
    /**
     * The base interface comes first, then the action interface, and the list keeps that order.
     */
    public static final ObjectType type = new ObjectType("PinotPageRefreshAction", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.type, PinotActionInterfaceType.type}));

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotPageRefreshActionTypeCompanion {
        private PinotPageRefreshActionTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
