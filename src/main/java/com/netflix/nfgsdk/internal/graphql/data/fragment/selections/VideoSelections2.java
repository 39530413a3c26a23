/*
 * Wraps the shared VideoSelections.selections in an inline fragment on Video, preceded by
 * __typename.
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

public abstract class VideoSelections2 {
    public static final List<? extends CompiledSelection> __root ;

    static {
        // The fragment's possible types are Episode, Movie, Season, Show and Supplemental, so its
        // fields apply only when the returned __typename is one of those five. Any other type gets
        // just __typename.
        __root = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("Video", CollectionsKt.listOf(new String[]{"Episode", "Movie", "Season", "Show", "Supplemental"})).selections(VideoSelections.selections).build()});
    }
}
