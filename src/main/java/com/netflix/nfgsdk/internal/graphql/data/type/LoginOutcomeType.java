/*
 * Declares the Apollo union descriptor LoginOutcome, whose possible members are the object types
 * held by LoginSuccessType, LoginFailureType and LoginError. A static field holds it and the
 * companion returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class LoginOutcomeType {
    public static final LoginOutcomeTypeCompanion Companion = new LoginOutcomeTypeCompanion();
    public static final UnionType type = new UnionType("LoginOutcome", new ObjectType[]{LoginSuccessType.type, LoginFailureType.type, LoginError.type});

    /** Accessor object for this type's schema descriptor. */
    public static final class LoginOutcomeTypeCompanion {
        private LoginOutcomeTypeCompanion() {
        }

        public UnionType getType() {
            return type;
        }
    }
}
