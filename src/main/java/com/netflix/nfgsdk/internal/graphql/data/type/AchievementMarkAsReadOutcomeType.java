/*
 * Describes the GraphQL union NGPAchievement_MarkAsReadOutcome as an Apollo UnionType. It is built
 * once during class initialization, and both the static type field and Companion.getType return
 * that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class AchievementMarkAsReadOutcomeType {
    public static final AchievementMarkAsReadOutcomeTypeCompanion Companion = new AchievementMarkAsReadOutcomeTypeCompanion();
    public static final UnionType type;

    static {
        // Reading each member's static type field initializes that class first, so all three
        // member descriptors exist before the union is built; the array order is the order passed
        // to UnionType.
        ObjectType[] types = {AchievementMarkAsReadSuccessType.type,
                NGPAchievementUnknownAchievementErrorType.type,
                ArchivedAchievementType.type};
        type = new UnionType("NGPAchievement_MarkAsReadOutcome", types);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class AchievementMarkAsReadOutcomeTypeCompanion {
        private AchievementMarkAsReadOutcomeTypeCompanion() {
        }

        public UnionType getType() {
            return type;
        }
    }
}
