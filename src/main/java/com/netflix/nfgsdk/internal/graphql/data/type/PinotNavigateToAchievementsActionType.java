/*
 * Defines the Apollo object type PinotNavigateToAchievementsAction, which implements two action
 * interfaces, and exposes it through a static field and through a nested Companion whose getter
 * returns the same descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotNavigateToAchievementsActionType {
    /**
     * Companion is created before the static block assigns type, so it must not read type during
     * class initialization.
     */
    public static final PinotNavigateToAchievementsActionTypeCompanion Companion = new PinotNavigateToAchievementsActionTypeCompanion();
    public static final ObjectType type;

    static {
        type = new ObjectType("PinotNavigateToAchievementsAction", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.type, PinotActionInterfaceType.type}));
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotNavigateToAchievementsActionTypeCompanion {
        /**
         * With a private constructor, the Companion field is the only instance of this nested
         * class.
         */
        private PinotNavigateToAchievementsActionTypeCompanion() {
        }

        /**
         * Reads the outer static field on each call; it returns null only if called while the
         * outer class is still initializing, before the static block has run.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
