/*
 * Supplies the shared descriptor for the schema object "LoginFailure", an object type with empty
 * key-field and interface lists, created when the class initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class LoginFailureType {
  public static final LoginFailureTypeCompanion companion = new LoginFailureTypeCompanion();
  public static final ObjectType type;

  public LoginFailureType() {
  }

  static {
    type = new ObjectType("LoginFailure", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class LoginFailureTypeCompanion {
        private LoginFailureTypeCompanion() {
        }

        /**
         * Returns the static field, which is set once the class has finished initializing.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
