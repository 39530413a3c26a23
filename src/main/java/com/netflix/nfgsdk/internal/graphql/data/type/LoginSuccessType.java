/*
 * Declares the Apollo ObjectType for LoginSuccess, one member of the LoginOutcome union, with no
 * key fields or interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class LoginSuccessType {
    public static final LoginSuccessCompanion Companion = LoginSuccessCompanion.INSTANCE;
    public static final ObjectType type = new ObjectType("LoginSuccess", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
