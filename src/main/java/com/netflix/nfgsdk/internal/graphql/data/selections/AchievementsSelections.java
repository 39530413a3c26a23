/*
 * Builds, once during class initialization, the compiled selection tree the Apollo runtime uses to
 * read the ngpAchievements response. The response is a non-null list of non-null achievements, and
 * each entry is read through its __typename plus an inline fragment that reuses the
 * AchievementSelections field set.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AchievementSelections;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Compiled selections of the ngpAchievements query. */
public abstract class AchievementsSelections {
    public static final List<? extends CompiledSelection> achievementsSelections ;

    static {
        // Each list entry is matched on __typename. The fragment applies only when that name is
        // NGPAchievement, and its fields come from AchievementSelections, so edits there also
        // change this query.
        List achievementSelections = CollectionsKt.listOf(new CompiledSelection[]{
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
                new CompiledFragment.Builder("NGPAchievement", CollectionsKt.listOf("NGPAchievement"))
                        .selections(AchievementSelections.selections).build()});
        // The wrappers nest from the outside in, so this type reads as [NGPAchievement!]!: neither
        // the list nor any entry may be null.
        achievementsSelections = FieldFactory.withSelections(new CompiledField.Builder("ngpAchievements",
                new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(AchievementType.type)))),
                achievementSelections);
    }
}
