/*
 * Describes, as Apollo compiled selections, which fields to read from an action object whose
 * concrete type varies. The list starts with __typename and then holds one inline fragment per
 * action type. Each fragment's type condition and its only possible type are the same name, so a
 * response object gets only the fields of the fragment that matches its __typename. Each per-type
 * list is built first in the static block and then attached to its fragment, and the public list
 * is assigned once, after all of them exist.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Serves only as a holder for the static list and declares no instance members.
 */
public abstract class ActionSelections {

    /**
     * Final and assigned only at the end of the static block, so its value is fixed once class
     * initialization completes; the elements are __typename followed by the six fragments, in that
     * order.
     */
    public static final List<? extends CompiledSelection> selections ;
    static {
        // Five of the six action types read only a non-null id. Each of these gets a separate list
        // object with identical contents, so changing one list leaves the other fragments
        // unchanged.
        List startGameSelections = CollectionsKt.listOf(new CompiledField.Builder("id",
                new CompiledNotNullType(IdType.type)).build());
        List resumeGameSelections = CollectionsKt.listOf(new CompiledField.Builder("id",
                new CompiledNotNullType(IdType.type)).build());
        List achievementsSelections = CollectionsKt.listOf(new CompiledField.Builder("id",
                new CompiledNotNullType(IdType.type)).build());

        // The app-store action is the only type with a second field: packageName, which is
        // nullable because it is not wrapped in CompiledNotNullType, placed after the non-null id.
        List appStoreSelections = CollectionsKt.listOf(
                new CompiledField[] {
                        new CompiledField.Builder("id",
                                new CompiledNotNullType(IdType.type)).build(),
                        new CompiledField.Builder("packageName",
                                StringScalarType.type).build()
                }
        );

        List netflixAppSelections = CollectionsKt.listOf(new CompiledField.Builder("id",
                new CompiledNotNullType(IdType.type)).build());
        List displayPageSelections = CollectionsKt.listOf(new CompiledField.Builder("id",
                new CompiledNotNullType(IdType.type)).build());
        // __typename is non-null and comes before the fragments. For example, an object whose
        // __typename is PinotResumeGameAction matches only the second fragment and yields its id,
        // while the other five fragments don't apply to it.
        selections = CollectionsKt.listOf(
                new CompiledSelection[] {
                        new CompiledField.Builder(
                                "__typename",
                                new CompiledNotNullType(StringScalarType.type)
                        ).build(),
                        new CompiledFragment.Builder("PinotStartGameAction",
                                CollectionsKt.listOf(
                                        "PinotStartGameAction"
                                )
                        ).selections(startGameSelections).build(),
                        new CompiledFragment.Builder("PinotResumeGameAction",
                                CollectionsKt.listOf(
                                        "PinotResumeGameAction"
                                )
                        ).selections(resumeGameSelections).build(),
                        new CompiledFragment.Builder("PinotNavigateToAchievementsAction",
                                CollectionsKt.listOf(
                                        "PinotNavigateToAchievementsAction"
                                )
                        ).selections(achievementsSelections).build(),
                        new CompiledFragment.Builder("PinotNavigateToAppStoreAction",
                                CollectionsKt.listOf(
                                        "PinotNavigateToAppStoreAction"
                                )
                        ).selections(appStoreSelections).build(),
                        new CompiledFragment.Builder("PinotNavigateToNetflixAppAction",
                                CollectionsKt.listOf(
                                        "PinotNavigateToNetflixAppAction"
                                )
                        ).selections(netflixAppSelections).build(),
                        new CompiledFragment.Builder(
                                "PinotNavigateToDisplayPageAction",
                                CollectionsKt.listOf(
                                        "PinotNavigateToDisplayPageAction"
                                )
                        ).selections(displayPageSelections).build()
                }
        );
    }
}
