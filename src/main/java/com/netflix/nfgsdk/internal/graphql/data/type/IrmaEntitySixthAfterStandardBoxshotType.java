package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type IrmaEntitySixthAfterStandardBoxshot. The schema name is this holder's name without its "Type" ending.
 */
public abstract class IrmaEntitySixthAfterStandardBoxshotType {
    public static final ObjectType type = new ObjectType("IrmaEntitySixthAfterStandardBoxshot", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
