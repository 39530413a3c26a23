/*
 * Encodes a request with two root fields. pinotGamesSdkHomePage takes its options from a variable
 * and reads section connections from any page type in the PinotSectionListPage set. videos,
 * aliased as globalAssets, is fixed to a single video id and reads each video's unifiedEntityId
 * and an artwork url. Every argument value except options is a literal, so it goes out unchanged
 * on every request.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SectionConnectionSelections;
import com.netflix.nfgsdk.internal.graphql.data.type.CustomScalarTypeProvider;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.ImageType;
import com.netflix.nfgsdk.internal.graphql.data.type.PinotGamesSdkHomePageUnionType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceTypeConstants2;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class PinotGamesSdkHomeSelections {
    public static final List<? extends CompiledSelection> selections ;

    static {
        // One scalar type from the string companion serves both the __typename fields and the
        // artwork url below.
        StringScalarType.StringScalarTypeCompanion customScalarTypeProvider = StringScalarType.companion;
        CompiledField build = new CompiledField.Builder("__typename", new CompiledNotNullType(customScalarTypeProvider.getCustomScalarType())).build();
        // Possible types for the PinotSectionListPage fragment. Section fields are read only when
        // the returned __typename is one of these thirteen names, so a page of any other type
        // returns just __typename.
        List listOf = CollectionsKt.listOf((Object[]) new String[]{"CREX_PinotConversationalQuerySearchPage", "PinotDefaultBrowsePage", "PinotDefaultEntitySearchPage", "PinotDefaultGamesSdkHomePage", "PinotDefaultGamesSdkPage", "PinotDefaultHomePage", "PinotDefaultMobileFeedsPage", "PinotDefaultPostPlayPage", "PinotDefaultPrePlayPage", "PinotDefaultPreQuerySearchPage", "PinotDefaultQuerySearchPage", "PinotMessagingDefaultPage", "PinotPausedPlaybackAdPage"});
        // The section data itself comes from the shared SectionConnectionSelections fields.
        List listOf2 = CollectionsKt.listOf((Object[]) new CompiledSelection[]{build, new CompiledFragment.Builder("PinotSectionListPage", listOf).selections(SectionConnectionSelections.selections).build()});
        // artwork takes one nested map argument, params, which holds artworkType, a features map
        // with forceGenreBranding and tone, and a dimension map with height 96. Only url is read
        // from the returned image, and it is nullable.
        List listOf3 = CollectionsKt.listOf((Object[]) new CompiledField[]{new CompiledField.Builder("unifiedEntityId", new CompiledNotNullType(IdType.type)).build(), new CompiledField.Builder("artwork", ImageType.type).arguments(CollectionsKt.listOf(new CompiledArgument("params", MapsKt.mapOf(TuplesKt.to("artworkType", "NETFLIX_ORIGINAL_CROPPED"), TuplesKt.to("features", MapsKt.mapOf(TuplesKt.to("forceGenreBranding", "NETFLIX_GAMES"), TuplesKt.to("tone", "LIGHT"))), TuplesKt.to("dimension", MapsKt.mapOf(TuplesKt.to("height", 96)))), false))).selections(CollectionsKt.listOf(new CompiledField.Builder("url", customScalarTypeProvider.getCustomScalarType()).build())).build()});
        // The home page field is nullable and its options variable is passed whole. The video id
        // is a literal in a one-element list rather than a variable, and because of the alias the
        // response key is globalAssets, not videos.
        selections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("pinotGamesSdkHomePage", PinotGamesSdkHomePageUnionType.type).arguments(CollectionsKt.listOf(new CompiledArgument("options", new CompiledVariable("options"), false))).selections(listOf2).build(), new CompiledField.Builder("videos", new CompiledListType(InterfaceTypeConstants2.type)).alias("globalAssets").arguments(CollectionsKt.listOf(new CompiledArgument("videoIds", CollectionsKt.listOf((Object) 80148069), false))).selections(listOf3).build()});
    }
}
