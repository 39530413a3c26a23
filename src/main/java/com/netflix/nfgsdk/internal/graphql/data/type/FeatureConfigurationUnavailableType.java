/*
 * Defines the Apollo object descriptor FeatureConfigurationUnavailable, without key fields or
 * interfaces, plus a nested accessor whose getType returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class FeatureConfigurationUnavailableType {

  public static final FeatureConfigurationUnavailableAccessor companion = new FeatureConfigurationUnavailableAccessor();
  public static final ObjectType type = new ObjectType("FeatureConfigurationUnavailable", java.util.Collections.emptyList(), java.util.Collections.emptyList());


    /** Accessor object for this type's schema descriptor. */
    public static final class FeatureConfigurationUnavailableAccessor {
        private FeatureConfigurationUnavailableAccessor() {
        }

        /**
         * Reads the field at call time, so it still returns the descriptor even though the
         * companion is built before type is assigned.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
