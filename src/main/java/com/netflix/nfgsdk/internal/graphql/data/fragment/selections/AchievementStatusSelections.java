/*
 * Selects the fields of an achievement status that is either unlocked or locked, choosing a branch
 * by __typename. Each branch is an inline fragment whose single possible type equals its
 * condition, so only one branch's fields apply to a given object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AchievementStatusSelections {
    public static final List<CompiledSelection> selections;

    static {
        // Unlocked branch: unlockedAt is non-null, while markedReadAt may be null.
        List listOf = CollectionsKt.listOf(new CompiledField.Builder("unlockedAt", new CompiledNotNullType(DateTimeType.type)).build(), new CompiledField.Builder("markedReadAt", DateTimeType.type).build());
        // The locked branch carries only the non-null isHidden flag.
        List listOf2 = CollectionsKt.listOf(new CompiledField.Builder("isHidden", new CompiledNotNullType(BooleanScalarType.type)).build());
        // __typename comes first and is non-null, since it selects which of the two fragments
        // applies.
        selections = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPAchievement_Unlocked", CollectionsKt.listOf("NGPAchievement_Unlocked")).selections(listOf).build(), new CompiledFragment.Builder("NGPAchievement_Locked", CollectionsKt.listOf("NGPAchievement_Locked")).selections(listOf2).build());
    }
}
