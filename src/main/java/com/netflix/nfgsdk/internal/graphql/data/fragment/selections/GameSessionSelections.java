/*
 * Describes the fields read for a game session: expiry, identifiers, version, a display string and
 * nested tracking info. Tracking info is polymorphic: its requestId is always fetched, while game
 * identifiers are added only when the returned type is PinotGamesSdkPageTrackingInfo. The lists
 * are built bottom-up so each can be embedded in its parent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.PinotPageTrackingInfoType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class GameSessionSelections {
    public static final List<CompiledField> selections;

    static {
        // Both game identifiers are nullable and are read only inside the tracking-info fragment
        // below.
        List<CompiledField> listOf = CollectionsKt.listOf(
                new CompiledField.Builder("gameId",
                        IdType.type
                ).build(),
                new CompiledField.Builder("gameUnifiedEntityId",
                        IdType.type
                ).build()
        );
        // requestId is non-null and read for every tracking-info type. For example, a different
        // tracking type returns __typename and requestId but no game identifiers.
        List<CompiledSelection> listOf2 = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
                new CompiledField.Builder("requestId",
                        new CompiledNotNullType(IdType.type)
                ).build(),
                new CompiledFragment.Builder(
                        "PinotGamesSdkPageTrackingInfo",
                        CollectionsKt.listOf("PinotGamesSdkPageTrackingInfo")
                ).selections(listOf).build()
        );
        // expires is read under the alias expiresTime, so the parsed key is expiresTime rather
        // than expires. id is the only non-null field at this level.
        selections = CollectionsKt.listOf(
                new CompiledField.Builder("expires",
                        DateTimeType.type
                ).alias("expiresTime").build(),
                new CompiledField.Builder("id",
                        new CompiledNotNullType(IdType.type)
                ).build(),
                new CompiledField.Builder("version",
                        StringScalarType.type
                ).build(),
                new CompiledField.Builder("sessionId",
                        IdType.type
                ).build(),
                new CompiledField.Builder("displayString",
                        StringScalarType.type
                ).build(),
                new CompiledField.Builder("trackingInfo",
                        PinotPageTrackingInfoType.type
                ).selections(listOf2).build()
        );
    }
}
