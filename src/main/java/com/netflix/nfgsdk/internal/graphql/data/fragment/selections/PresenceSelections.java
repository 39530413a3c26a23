/*
 * Describes a player presence field: its status, the app with its game, and an activity timestamp.
 * The lists are built from the innermost game fields outward: game, then app, then the player
 * presence. The outermost list is passed with the presence builder to FieldFactory.create, and its
 * result becomes the public list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeType;
import com.netflix.nfgsdk.internal.graphql.data.type.GameType;
import com.netflix.nfgsdk.internal.graphql.data.type.IntType;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPresenceApp;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPresencePlayerPresence;
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatusEnum;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PresenceSelections {

    public static final List<? extends CompiledSelection> selections ;
    static {
        // gameId is the only non-null field in this file, and title may be absent.
        List game = CollectionsKt.listOf(
                new CompiledField[] {
                        new CompiledField.Builder("gameId",
                                new CompiledNotNullType(IntType.type)).build(),
                        new CompiledField.Builder("title",
                                StringScalarType.type).build(),
                }
        );

        // FieldFactory.create receives the unbuilt game builder together with its sub-selections,
        // and its result becomes the app field's selections.
        List appGame = FieldFactory.create(
                new CompiledField.Builder("game",
                        GameType.type), game
        );

        // status takes its type from PresenceStatusEnum's companion. None of the three fields is
        // wrapped in CompiledNotNullType, so each may be null in a response.
        List playerPresence = CollectionsKt.listOf(
                new CompiledField[] {
                        new CompiledField.Builder("status",
                                PresenceStatusEnum.Companion.getType()).build(),
                        new CompiledField.Builder("app",
                                NGPPresenceApp.type).selections(appGame).build(),
                        new CompiledField.Builder("activeAt",
                                DateTimeType.type).build()
                }
        );

        selections = FieldFactory.create(new CompiledField.Builder("presence",
                NGPPresencePlayerPresence.type), playerPresence
        );
    }

}
