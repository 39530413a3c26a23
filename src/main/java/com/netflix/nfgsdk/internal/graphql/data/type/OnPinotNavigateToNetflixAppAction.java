package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class OnPinotNavigateToNetflixAppAction {

  public static final OnPinotNavigateToDisplayPageAction companion = new OnPinotNavigateToDisplayPageAction(null);
  /**
   * AndroidGameInstallation object type; mask 6 defaults key fields and interfaces.
   */
  public static final ObjectType type = new ObjectType("AndroidGameInstallation",  null,null, 6, null);

}
