/*
 * Defines the Apollo object descriptor NGPFriendship_SendInvitationError, without key fields or
 * interfaces. It is the last member of the SendInvitationResultType union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeConstants12 {

  public static final ObjectTypeAccessor12 companion = ObjectTypeAccessor12.INSTANCE;
  public static final ObjectType type = new ObjectType("NGPFriendship_SendInvitationError", java.util.Collections.emptyList(), java.util.Collections.emptyList());

}
