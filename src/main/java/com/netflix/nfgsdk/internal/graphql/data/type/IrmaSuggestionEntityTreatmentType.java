/*
 * Describes the GraphQL object IrmaSuggestionEntityTreatment as an Apollo ObjectType that
 * implements IrmaBillboardEntityType and SharedEntityInterfaceType. It is built in the static
 * block and reached through the type field or Companion.getType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class IrmaSuggestionEntityTreatmentType {
    public static final IrmaSuggestionEntityTreatmentTypeCompanion Companion = new IrmaSuggestionEntityTreatmentTypeCompanion();
    public static final ObjectType type;

    static {
        // Only two interfaces, unlike the other Irma treatments here, which add
        // IrmaUnifiedEntityWrapper.
        List list = CollectionsKt.listOf(new InterfaceType[]{IrmaBillboardEntityType.type,
                SharedEntityInterfaceType.type});
        // The interface list is the only type data attached because the first list leaves the key
        // fields empty. This instance appears among the members of the PinotUIEntity union, so
        // changing its interfaces changes what that union member declares.
        type = new ObjectType("IrmaSuggestionEntityTreatment", java.util.Collections.emptyList(), list);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class IrmaSuggestionEntityTreatmentTypeCompanion {
        private IrmaSuggestionEntityTreatmentTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
