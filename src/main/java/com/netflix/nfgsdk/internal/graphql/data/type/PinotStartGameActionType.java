/*
 * Declares the Apollo ObjectType PinotStartGameAction, which implements the interfaces from
 * PinotBaseActionInterfaceType and PinotActionInterfaceType, and exposes it through a static field
 * and a companion getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotStartGameActionType {
    public static final PinotStartGameActionTypeCompanion Companion = new PinotStartGameActionTypeCompanion();
    public static final ObjectType type = new ObjectType("PinotStartGameAction", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.type, PinotActionInterfaceType.type}));

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotStartGameActionTypeCompanion {
        /**
         * Private, so the static Companion field is the only instance.
         */
        private PinotStartGameActionTypeCompanion() {
        }

        /**
         * Returns the same object on each call.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
