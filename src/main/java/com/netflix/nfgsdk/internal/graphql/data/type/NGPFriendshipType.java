/*
 * Defines the Apollo object descriptor NGPFriendship, without key fields or interfaces, plus a
 * nested accessor whose getType returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendshipType {

  public static final NGPFriendshipAccessor companion = new NGPFriendshipAccessor();
  public static final ObjectType type = new ObjectType("NGPFriendship", java.util.Collections.emptyList(), java.util.Collections.emptyList());


    /** Accessor object for this type's schema descriptor. */
    public static final class NGPFriendshipAccessor {
        private NGPFriendshipAccessor() {
        }

        /**
         * Reads the field when called, so the earlier-built companion still sees the assigned
         * descriptor.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
