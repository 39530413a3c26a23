/*
 * Declares the interface descriptor IrmaEntityTreatment, whose schema name differs from this class
 * name. It has no key fields or parent interfaces and is paired with a shared INSTANCE companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class IrmaBillboardEntity {
    public static final InterfaceTypeProvider3 companion = InterfaceTypeProvider3.INSTANCE;
    public static final InterfaceType type = new InterfaceType("IrmaEntityTreatment", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
