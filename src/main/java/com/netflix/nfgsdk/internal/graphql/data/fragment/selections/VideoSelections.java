/*
 * Lists the fields read for a video: __typename, a required integer videoId, a required
 * unifiedEntityId and an optional title.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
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
        // title is the only nullable field, so a video without a title parses with null there.
        // __typename, videoId and unifiedEntityId must all be present.
        selections = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
                new CompiledField.Builder("videoId", new CompiledNotNullType(IntType.type)).build(),
                new CompiledField.Builder("unifiedEntityId", new CompiledNotNullType(IdType.type)).build(),
                new CompiledField.Builder("title", StringScalarType.type).build()
        );
    }
}
