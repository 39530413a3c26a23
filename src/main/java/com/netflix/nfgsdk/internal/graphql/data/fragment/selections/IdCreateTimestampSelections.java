/*
 * Lists the two non-null fields a fragment reads from an object: an id and a creation timestamp
 * typed with DateTimeType. The list is assigned in the field initializer rather than in a static
 * block, since nothing in it is nested.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class IdCreateTimestampSelections {

    public static final List<? extends CompiledSelection> selections = CollectionsKt.listOf(
            new CompiledField[]{
                    new CompiledField.Builder("id",
                            new CompiledNotNullType(IdType.type)).build(),
                    new CompiledField.Builder("createTimestamp",
                            new CompiledNotNullType(DateTimeType.type)).build()
            }
    );

}
