/*
 * Holds the Apollo ObjectType descriptor for NGPStat_StatValueSuccess.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class StatValueSuccessType {
    public static final StatValueSuccessTypeCompanion Companion = new StatValueSuccessTypeCompanion();
    /**
     * It has no key fields and no interfaces. This instance is the first member of the stat-value
     * outcome union.
     */
    public static final ObjectType type = new ObjectType("NGPStat_StatValueSuccess", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class StatValueSuccessTypeCompanion {
        private StatValueSuccessTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
