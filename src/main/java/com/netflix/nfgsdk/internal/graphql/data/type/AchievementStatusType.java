/*
 * Describes the GraphQL union NGPAchievement_Status as an Apollo UnionType with two member object
 * types. It is built in the static block and exposed through the type field and Companion.getType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class AchievementStatusType {
    public static final AchievementStatusTypeCompanion Companion = new AchievementStatusTypeCompanion();
    public static final UnionType type;

    static {
        // Both member classes are initialized when their type fields are read here, so neither
        // entry is unset when the union is created; adding a member means adding its descriptor to
        // this array.
        ObjectType[] types = {NGPAchievementUnlockedType.type,
                AchievementStatusAfterUnlockedType.type};
        type = new UnionType("NGPAchievement_Status", types);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class AchievementStatusTypeCompanion {
        private AchievementStatusTypeCompanion() {
        }

        public UnionType getType() {
            return type;
        }
    }
}
