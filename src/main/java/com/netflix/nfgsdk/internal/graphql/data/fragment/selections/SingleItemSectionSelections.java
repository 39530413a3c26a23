/*
 * Declares, in one static list built at class initialization, how a single-item section selects
 * its one entity. The entity's fields are delegated to EntityTreatmentSelections.selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.ObjectType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Selection set of a PinotSingleItemSection: its one entity, selected through the entity
 * treatment fragments.
 */
public abstract class SingleItemSectionSelections {
    /**
     * entity is typed PinotUIEntity and is nullable. Its sub-selections come from another class's
     * static list, so editing that list changes what this section selects.
     */
    public static final List<? extends CompiledSelection> selections =
            CollectionsKt.listOf(new CompiledField.Builder("entity", new ObjectType.Builder("PinotUIEntity").build())
                    .selections(EntityTreatmentSelections.selections).build());
}
