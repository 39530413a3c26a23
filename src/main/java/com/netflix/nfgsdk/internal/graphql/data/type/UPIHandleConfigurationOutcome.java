/*
 * Builds the UPIHandleConfigurationOutcome union descriptor from a configuration type and an error
 * type, plus a nested accessor whose getType returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class UPIHandleConfigurationOutcome {
    public static final UPIHandleConfigurationOutcomeCompanion Companion = new UPIHandleConfigurationOutcomeCompanion();
    public static final UnionType type;

    static {
        // Reading each .type initializes its class first, so both members are set before the union
        // is created; order here is the member order.
        ObjectType[] types = {UPIHandleConfiguration.type, UPIHandleConfigurationError.type};
        type = new UnionType("UPIHandleConfigurationOutcome", types);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class UPIHandleConfigurationOutcomeCompanion {
        /**
         * Private, so Companion's instance, made before the static block runs, is the only one;
         * getType reads type at call time.
         */
        private UPIHandleConfigurationOutcomeCompanion() {
        }

        public UnionType getType() {
            return type;
        }
    }
}
