/*
 * Lists the treatment-specific fields of a UI entity, keyed by concrete type. __typename is always
 * read, and each of four fragments adds its own selection set only when __typename equals that
 * fragment's single possible type. EntitySelections applies this list under its entity field.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class EntityTreatmentSelections {
    /**
     * For example, an object typed PinotStandardBoxshotEntityTreatment is read with
     * ContextualArtworkSelections, and PinotAppIconEntityTreatment with
     * EntityTileSelections.__fields. Any other treatment type yields only __typename.
     */
    public static final List<CompiledSelection> selections = CollectionsKt.listOf(
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)
            ).build(),
            new CompiledFragment.Builder("PinotAppIconEntityTreatment", CollectionsKt.listOf("PinotAppIconEntityTreatment")).selections(EntityTileSelections.__fields).build(),
            new CompiledFragment.Builder("PinotBoxShotEntityTreatment", CollectionsKt.listOf("PinotBoxShotEntityTreatment")).selections(BoxartTileSelections.__fields).build(),
            new CompiledFragment.Builder("PinotStandardBoxshotEntityTreatment", CollectionsKt.listOf("PinotStandardBoxshotEntityTreatment")).selections(ContextualArtworkSelections.selections).build(),
            new CompiledFragment.Builder("PinotPlayGameBillboardEntityTreatment", CollectionsKt.listOf("PinotPlayGameBillboardEntityTreatment")).selections(ButtonTreatmentSelections.selections).build()
    );
}
