/*
 * Holds the compiled selection set for a page-info fragment, which Apollo's runtime walks when
 * reading a response. It selects two non-null booleans saying whether pages lie after or before
 * this one, and two string cursors marking the page's bounds.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledNotNullType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledField.Builder;
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PageInfoSelections {
   public static final List<? extends CompiledSelection> pageInfoSelections ;

   static {
      // Only the two boolean fields are wrapped in CompiledNotNullType, so either cursor may come
      // back null.
      pageInfoSelections = CollectionsKt.listOf(new CompiledField[]{(new Builder("hasNextPage", new CompiledNotNullType(BooleanScalarType.type))).build(), (new Builder("hasPreviousPage", new CompiledNotNullType(BooleanScalarType.type))).build(), (new Builder("startCursor", StringScalarType.type)).build(), (new Builder("endCursor", StringScalarType.type)).build()});
   }
}
