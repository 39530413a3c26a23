/*
 * Holds the Apollo ObjectType descriptor for NGPAchievement_MarkAsReadSuccess.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AchievementMarkAsReadSuccessType {
    public static final AchievementMarkAsReadSuccessTypeCompanion Companion = new AchievementMarkAsReadSuccessTypeCompanion();
    /**
     * The first empty list means no key fields and the second means no implemented interfaces.
     * This same instance is listed first among the members of the mark-as-read outcome union.
     */
    public static final ObjectType type = new ObjectType("NGPAchievement_MarkAsReadSuccess", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class AchievementMarkAsReadSuccessTypeCompanion {
        private AchievementMarkAsReadSuccessTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
