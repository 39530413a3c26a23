package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class LoginSuccessType {
    public static final LoginSuccessTypeCompanion Companion = new LoginSuccessTypeCompanion(null);
    /**
     * Member of the login outcome union. Mask 6 defaults both lists.
     */
    public static final ObjectType type = new ObjectType("LoginSuccess", null, null, 6, null);
}
