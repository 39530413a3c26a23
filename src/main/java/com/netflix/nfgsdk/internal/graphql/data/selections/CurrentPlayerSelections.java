/*
 * Describes, as an Apollo compiled selection tree, what a response to the ngpCurrentPlayer field
 * holds, so the runtime can read it without parsing query text. The root field takes no arguments.
 * Its object is matched on __typename against the NGPCurrentPlayer fragment, which reads the
 * player's id and list of blocks. Each block has a creation time and the blocked player. That
 * player's own fields come from the shared PlayerSelections.playerSelections list, so editing that
 * list changes this tree too.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerSelections;
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentPlayerType;
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeType;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacyPlayerBlockType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayerType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Abstract and holding nothing but the static list, so it serves only as a holder and cannot be
 * instantiated.
 */
public abstract class CurrentPlayerSelections {
    /**
     * Built once when the class initializes. The root field is handed to FieldFactory.create with
     * its child selections. ngpCurrentPlayer itself may be null. The blocks list, every entry in
     * it and each entry's createdAt and player are declared non-null. A response with a null block
     * or a null blocked player therefore breaks the declared types.
     */
    public static final List<? extends CompiledSelection> selections = FieldFactory.create(
        new CompiledField.Builder("ngpCurrentPlayer", CurrentPlayerType.type),
        CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
            new CompiledFragment.Builder("NGPCurrentPlayer", CollectionsKt.listOf("NGPCurrentPlayer")).selections(
                CollectionsKt.listOf(new CompiledField[]{
                    new CompiledField.Builder("id", new CompiledNotNullType(IdType.type)).build(),
                    new CompiledField.Builder("blocks", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(NGPPlayerPrivacyPlayerBlockType.type)))).selections(CollectionsKt.listOf(new CompiledField[]{
                        new CompiledField.Builder("createdAt", new CompiledNotNullType(DateTimeType.type)).build(),
                        new CompiledField.Builder("player", new CompiledNotNullType(NgpPlayerType.type)).selections(CollectionsKt.listOf(new CompiledSelection[]{
                            new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
                            new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(PlayerSelections.playerSelections).build()
                        })).build()
                    })).build()
                })
            ).build()
        })
    );
}
