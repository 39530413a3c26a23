/*
 * Holds the descriptor for the schema object "PinotDefaultGamesSdkHomePage", which implements the
 * Node interface and the one from PinotGamesSdkHomePageInterface. PinotGamesSdkHomePageUnionType
 * uses this descriptor as its only union member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotDefaultGamesSdkHomePageType {
  public static final PinotDefaultGamesSdkHomePageTypeCompanion companion = new PinotDefaultGamesSdkHomePageTypeCompanion();
  public static final ObjectType type;

  public PinotDefaultGamesSdkHomePageType() {
  }

  static {
    // The two interfaces are collected in this order, and both classes initialize when read,
    // before the ObjectType is constructed.
    List list = CollectionsKt.listOf(new InterfaceType[]{NodeType.type, PinotGamesSdkHomePageInterface.type});
    type = new ObjectType("PinotDefaultGamesSdkHomePage", java.util.Collections.emptyList(), list);
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotDefaultGamesSdkHomePageTypeCompanion {
        private PinotDefaultGamesSdkHomePageTypeCompanion() {
        }

        /**
         * Alias of getType that returns the identical instance.
         */
        public ObjectType getObjectType() {
            return type;
        }

        public ObjectType getType() {
            return type;
        }
    }
}
