/*
 * Defines the Apollo object descriptor AndroidGameInstallation, with no key fields or interfaces.
 * Its companion is the OnPinotNavigateToDisplayPageAction singleton.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class OnPinotNavigateToNetflixAppAction {

  public static final OnPinotNavigateToDisplayPageAction companion = OnPinotNavigateToDisplayPageAction.INSTANCE;
  public static final ObjectType type = new ObjectType("AndroidGameInstallation", java.util.Collections.emptyList(), java.util.Collections.emptyList());

}
