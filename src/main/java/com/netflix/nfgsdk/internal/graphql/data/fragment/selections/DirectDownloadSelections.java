/*
 * Describes, as Apollo compiled selections, the shape of a direct-download fragment: a non-null id
 * and creation timestamp, plus a required nested directDownload object whose only selected member
 * is a non-null base64Data string. The nested list is built first so that it can be attached to
 * its parent field through selections().
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeType;
import com.netflix.nfgsdk.internal.graphql.data.type.DirectDownloadType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class DirectDownloadSelections {
    public static final List<? extends CompiledSelection> __root ;

    static {
        // Every field in this fragment is wrapped in CompiledNotNullType, so each one is a
        // required value in the response.
        List directDownloadSelections = CollectionsKt.listOf(new CompiledField.Builder("base64Data", new CompiledNotNullType(StringScalarType.type)).build());
        __root = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdType.type)).build(), new CompiledField.Builder("createTimestamp", new CompiledNotNullType(DateTimeType.type)).build(), new CompiledField.Builder("directDownload", new CompiledNotNullType(DirectDownloadType.type)).selections(directDownloadSelections).build()});
    }
}
