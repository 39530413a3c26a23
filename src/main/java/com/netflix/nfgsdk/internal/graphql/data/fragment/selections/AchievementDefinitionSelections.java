/*
 * Builds, once at class initialization, the seven fields requested for an achievement definition,
 * which AchievementSelections plugs into its definition fragment. Each entry pairs a response
 * field name with its compiled GraphQL type. Wrapping a type in CompiledNotNullType marks the
 * field as never null, while a bare type leaves it nullable.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.CustomScalarTypeProviderBravo;
import com.netflix.nfgsdk.internal.graphql.data.type.CustomScalarTypeValueUrl;
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeType;
import com.netflix.nfgsdk.internal.graphql.data.type.IntType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AchievementDefinitionSelections {
    public static final List<CompiledSelection> selections;

    static {
        CompiledField[] compiledFieldArr = new CompiledField[7];
        // The companion's type is fetched once and reused for the three non-null text fields:
        // title, lockedDescription and unlockedDescription.
        StringScalarType.StringScalarTypeCompanion stringScalarType = StringScalarType.companion;
        compiledFieldArr[0] = new CompiledField.Builder("title", new CompiledNotNullType(stringScalarType.getType())).build();
        compiledFieldArr[1] = new CompiledField.Builder("lockedDescription", new CompiledNotNullType(stringScalarType.getType())).build();
        // Both icon URL fields, createdAt and lockedSortOrder use bare types, so any of them may
        // come back null.
        compiledFieldArr[2] = new CompiledField.Builder("lockedIconUrl", CustomScalarTypeValueUrl.type).build();
        compiledFieldArr[3] = new CompiledField.Builder("unlockedDescription", new CompiledNotNullType(stringScalarType.getType())).build();
        compiledFieldArr[4] = new CompiledField.Builder("unlockedIconUrl", CustomScalarTypeValueUrl.type).build();
        compiledFieldArr[5] = new CompiledField.Builder("createdAt", DateTimeType.type).build();
        compiledFieldArr[6] = new CompiledField.Builder("lockedSortOrder", IntType.type).build();
        // Array order fixes list order, from title first to lockedSortOrder last.
        selections = CollectionsKt.listOf(compiledFieldArr);
    }
}
