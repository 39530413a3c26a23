/*
 * Defines the object-type descriptor PinotNavigateToFriendsAction with two action interfaces, and
 * a nested accessor returning it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotNavigateToFriendsAction {
    public static final PinotNavigateToFriendsActionCompanion Companion = new PinotNavigateToFriendsActionCompanion();
    public static final ObjectType type;

    static {
        // Unlike the display-page and episodes-page actions, this list omits
        // PinotUnifiedEntityActionType; reading each .type initializes that class first.
        List list = CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.type, ActionInterfaceType.type});
        type = new ObjectType("PinotNavigateToFriendsAction", java.util.Collections.emptyList(), list);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotNavigateToFriendsActionCompanion {
        /**
         * Private, so Companion's instance, created before the static block assigns type, is the
         * only one; getType reads the field at call time.
         */
        private PinotNavigateToFriendsActionCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
