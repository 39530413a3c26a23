package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ArgumentFieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SectionEdgeSelections;
import com.netflix.nfgsdk.internal.graphql.data.type.ObjectTypeConstants21;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The argument name and the variable name differ. The server sees "id", while the operation
 * variables must supply "sectionEdgeId", and renaming either side alone breaks the binding. Edge
 * fields come from the shared SectionEdgeSelections.selections, so edits there also change
 * this query's response shape.
 */
public abstract class PinotSectionEdgeByIdSelections {
    // pinotSectionEdgeById selection set; the "id" argument is bound to the sectionEdgeId variable.
    public static final List<? extends CompiledSelection> selections = ArgumentFieldFactory.create(new CompiledArgument("id", new CompiledVariable("sectionEdgeId"), false), new CompiledField.Builder("pinotSectionEdgeById", ObjectTypeConstants21.type), CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("PinotSectionEdge", CollectionsKt.listOf("PinotSectionEdge")).selections(SectionEdgeSelections.selections).build()}));
}
