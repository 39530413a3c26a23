/*
 * Describes, as Apollo compiled selections, the submitGameModerationRequest mutation field under
 * the alias reportPlayer. Its result is non-null, and its only fragment, GameModerationResponse,
 * yields an isSuccess flag.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ArgumentFieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.GameModerationResponseType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Abstract holder for the static list below.
 */
public abstract class ReportPlayerSelections {
    /**
     * The server argument is named request, yet it reads the operation variable input. Because of
     * the alias, the result appears in the response under reportPlayer, not
     * submitGameModerationRequest. isSuccess is nullable, so a missing flag reaches the reader as
     * null.
     */
    public static final List<CompiledSelection> selections = ArgumentFieldFactory.createWithArgument(new CompiledArgument("request", new CompiledVariable("input"), false), new CompiledField.Builder("submitGameModerationRequest", new CompiledNotNullType(GameModerationResponseType.type)).alias("reportPlayer"), CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("GameModerationResponse", CollectionsKt.listOf("GameModerationResponse")).selections(CollectionsKt.listOf(new CompiledField.Builder("isSuccess", BooleanScalarType.type).build())).build()}));
}
