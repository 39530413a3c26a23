/*
 * Declares the object-type descriptor NGPAchievement_Locked, with no key fields and no implemented
 * interfaces, and a holder that returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPAchievementLockedType {
    public static final NGPAchievementLockedHolder companion = new NGPAchievementLockedHolder();
    public static final ObjectType type = new ObjectType("NGPAchievement_Locked", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class NGPAchievementLockedHolder {
        /**
         * The constructor is private, so the companion field holds the only instance.
         */
        private NGPAchievementLockedHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
