package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.IntType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class VideoSelections {
    public static final List<CompiledField> selections;

    static {
        // __typename, videoId and unifiedEntityId are non-null, and only title may be null.
        // videoId is an Int while unifiedEntityId uses the ID scalar.
        selections = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", CompiledGraphQL._notNull(StringScalarType.Companion.getType())).build(),
                new CompiledField.Builder("videoId", CompiledGraphQL._notNull(IntType.Companion.getType())).build(),
                new CompiledField.Builder("unifiedEntityId", CompiledGraphQL._notNull(IdType.Companion.getType())).build(),
                new CompiledField.Builder("title", StringScalarType.Companion.getType()).build()
        );
    }
}
