/*
 * Describes the top-level achievement selection: a non-null name, a nullable definition and a
 * non-null status. The two nested objects take their fields from the definition and status
 * selection lists. Reading those static fields initializes their classes first, so both lists
 * exist before this one is assembled.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementStatusType;
import com.netflix.nfgsdk.internal.graphql.data.type.DefinitionType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AchievementSelections {
    public static final List<CompiledSelection> selections;

    static {
        // The definition fragment has the type condition NGPAchievement_Definition and lists only
        // that possible type. __typename is requested beside it so the response can be matched to
        // the fragment.
        List<CompiledSelection> listOf = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPAchievement_Definition", CollectionsKt.listOf("NGPAchievement_Definition")).selections(AchievementDefinitionSelections.selections).build());
        // Status is abstract: its fragment lists NGPAchievement_Unlocked and NGPAchievement_Locked
        // as possible types. Either concrete object is therefore read through
        // AchievementStatusSelections, which splits the two further.
        selections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("name", new CompiledNotNullType(IdType.type)).build(), new CompiledField.Builder("definition", DefinitionType.type).selections(listOf).build(), new CompiledField.Builder("status", new CompiledNotNullType(AchievementStatusType.type)).selections(CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPAchievement_Status", CollectionsKt.listOf(new String[]{"NGPAchievement_Unlocked", "NGPAchievement_Locked"})).selections(AchievementStatusSelections.selections).build()})).build()});
    }
}
