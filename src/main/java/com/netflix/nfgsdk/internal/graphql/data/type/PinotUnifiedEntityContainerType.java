/*
 * Declares PinotUnifiedEntityContainer as an Apollo interface type with no key fields or parent
 * interfaces; several entity treatment object types list it among their interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotUnifiedEntityContainerType {
    public static final PinotUnifiedEntityContainerTypeProvider Companion = PinotUnifiedEntityContainerTypeProvider.INSTANCE;
    public static final InterfaceType type = new InterfaceType("PinotUnifiedEntityContainer", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
