/*
 * Declares the Apollo union UPIConfigurationOutcome, whose two possible types are the
 * configuration descriptor and the configuration error descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class UPIConfigurationOutcomeType {
    public static final UPIConfigurationOutcomeTypeProvider Companion = UPIConfigurationOutcomeTypeProvider.INSTANCE;
    public static final UnionType type;

    static {
        // Reading both fields initializes UPIConfigurationType and UPIConfigurationErrorType
        // before the union is built, and the array order is the union's member order.
        ObjectType[] objectTypeArr = {UPIConfigurationType.type, UPIConfigurationErrorType.type};
        type = new UnionType("UPIConfigurationOutcome", objectTypeArr);
    }
}
