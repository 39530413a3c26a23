/*
 * Defines the Apollo object descriptor SSOTokenRenewed, without key fields or interfaces. It is
 * the first member of the UnionTypeConstants4 union, and a nested accessor returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SSOTokenRenewedType {

  public static final SSOTokenRenewedAccessor companion = new SSOTokenRenewedAccessor();
  public static final ObjectType type = new ObjectType("SSOTokenRenewed", java.util.Collections.emptyList(), java.util.Collections.emptyList());


    /** Accessor object for this type's schema descriptor. */
    public static final class SSOTokenRenewedAccessor {
        private SSOTokenRenewedAccessor() {
        }

        /**
         * Reads the field at call time, so the companion, which is built before type is assigned,
         * still returns the descriptor.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
