/*
 * Declares PinotBaseBillboardEntityTreatment as an Apollo interface type with no key fields and no
 * parent interfaces; the billboard treatment object types list it among their interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotBaseBillboardEntityTreatmentType {
    public static final PinotBaseBillboardEntityTreatmentTypeProvider Companion = PinotBaseBillboardEntityTreatmentTypeProvider.INSTANCE;
    public static final InterfaceType type = new InterfaceType("PinotBaseBillboardEntityTreatment", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
