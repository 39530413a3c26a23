/*
 * Holds the Apollo descriptor for the GraphQL interface "LocalizedString", with no key fields and
 * no parent interfaces. Unlike the object-type holders, the field and every accessor are typed as
 * InterfaceType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class LocalizedStringType {
  public static final LocalizedStringTypeCompanion companion = new LocalizedStringTypeCompanion();
  public static final InterfaceType type;

  public LocalizedStringType() {
  }

  static {
    type = new InterfaceType("LocalizedString", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class LocalizedStringTypeCompanion {
        private LocalizedStringTypeCompanion() {
        }

        public InterfaceType getInterfaceType() {
            return type;
        }

        /**
         * Despite its name this returns the InterfaceType; getInterfaceType, getObjectType and
         * getType all yield the same instance.
         */
        public InterfaceType getObjectType() {
            return type;
        }

        public InterfaceType getType() {
            return type;
        }
    }
}
