/*
 * Holds the Apollo ObjectType descriptor for NGPFriendship_Friendship, which is created once when
 * the class is initialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class FriendshipFriendshipType {
    public static final FriendshipFriendshipTypeCompanion Companion = new FriendshipFriendshipTypeCompanion();
    /**
     * Both empty lists mean no key fields and no implemented interfaces. Companion.getType returns
     * this exact object.
     */
    public static final ObjectType type = new ObjectType("NGPFriendship_Friendship", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class FriendshipFriendshipTypeCompanion {
        private FriendshipFriendshipTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
