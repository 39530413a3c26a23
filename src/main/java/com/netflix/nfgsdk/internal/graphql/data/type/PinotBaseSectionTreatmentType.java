/*
 * Declares PinotBaseSectionTreatment as an Apollo interface type with no key fields or parent
 * interfaces, which the section treatment object types implement.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotBaseSectionTreatmentType {
    public static final PinotBaseSectionTreatmentTypeProvider Companion = PinotBaseSectionTreatmentTypeProvider.INSTANCE;
    public static final InterfaceType type = new InterfaceType("PinotBaseSectionTreatment", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
