/*
 * Declares the compiled selection set for a detailed game fragment covering synopsis, tagline,
 * developer, play features, two artwork lists and similar games. The static block builds each
 * nested object's field list first and then attaches those lists to their parent fields in __root,
 * so every child list must exist before the final listOf call. Several fields carry literal
 * GraphQL arguments built from Kotlin maps and lists. similarGames reuses other fragments'
 * selections, so initializing this class first triggers the static initializers of
 * GameSummarySelections and ArtworkSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.ContextualSynopsisType;
import com.netflix.nfgsdk.internal.graphql.data.type.CustomScalarTypeProvider;
import com.netflix.nfgsdk.internal.graphql.data.type.CustomScalarTypeProviderBravo;
import com.netflix.nfgsdk.internal.graphql.data.type.CustomStringValue;
import com.netflix.nfgsdk.internal.graphql.data.type.GameDeveloperType;
import com.netflix.nfgsdk.internal.graphql.data.type.GamePlayFeaturesType;
import com.netflix.nfgsdk.internal.graphql.data.type.GameType;
import com.netflix.nfgsdk.internal.graphql.data.type.ImageType;
import com.netflix.nfgsdk.internal.graphql.data.type.IntType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.TaglineMessageType;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class GameSelections {
    /**
     * Any field whose type is not wrapped in CompiledNotNullType is nullable, and that covers
     * every top-level entry of __root.
     */
    public static final List<? extends CompiledSelection> __root ;

    static {
        // The companion is held in a local because most scalar fields below take their type from
        // it.
        StringScalarType.StringScalarTypeCompanion stringScalarType = StringScalarType.companion;
        List synopsisSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("text", stringScalarType.getCustomScalarType()).build(), new CompiledField.Builder("evidenceKey", stringScalarType.getCustomScalarType()).build()});
        List taglineSelections = CollectionsKt.listOf(new CompiledField.Builder("tagline", stringScalarType.getCustomScalarType()).build());
        List developerSelections = CollectionsKt.listOf(new CompiledField.Builder("name", stringScalarType.getCustomScalarType()).build());
        // modes is a nullable list whose items are non-null when present, and the two player-count
        // fields share the Int type taken from IntType.Companion just above.
        CompiledField modes = new CompiledField.Builder("modes", new CompiledListType(new CompiledNotNullType(stringScalarType.getCustomScalarType()))).build();
        IntType.CustomScalarTypeProvider intType = IntType.Companion;
        CompiledField maximumPlayers = new CompiledField.Builder("maximumPlayers", intType.getCustomScalarType()).build();
        CompiledField minimumPlayers = new CompiledField.Builder("minimumPlayers", intType.getCustomScalarType()).build();
        List featuresSelections = CollectionsKt.listOf(new CompiledField[]{modes, maximumPlayers, minimumPlayers, new CompiledField.Builder("requiresConnectivity", stringScalarType.getCustomScalarType()).build(), new CompiledField.Builder("hasControllerSupport", stringScalarType.getCustomScalarType()).build()});
        // The horizontal and vertical artwork sub-selections are the same key/url pair, but each
        // aliased artworks field gets its own list instance.
        List horizontalArtworkSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("key", stringScalarType.getCustomScalarType()).build(), new CompiledField.Builder("url", stringScalarType.getCustomScalarType()).build()});
        List verticalArtworkSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("key", stringScalarType.getCustomScalarType()).build(), new CompiledField.Builder("url", stringScalarType.getCustomScalarType()).build()});
        // __typename is selected alongside the two inline fragments so that each returned item can
        // be matched against the "Game" type condition. Both fragments target Game only: one adds
        // GameSummarySelections.__root and the other adds ArtworkSelections.selections.
        List similarGamesSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(stringScalarType.getCustomScalarType())).build(), new CompiledFragment.Builder("Game", CollectionsKt.listOf("Game")).selections(GameSummarySelections.__root).build(), new CompiledFragment.Builder("Game", CollectionsKt.listOf("Game")).selections(ArtworkSelections.selections).build()});
        // The builder is left unbuilt here and is only built inside the __root list. Its context
        // argument is a fixed input object that maps textEvidenceUiContext to "ODP".
        CompiledField.Builder contextualSynopsis = new CompiledField.Builder("contextualSynopsis", ContextualSynopsisType.type).arguments(CollectionsKt.listOf(new CompiledArgument("context", MapsKt.mapOf(TuplesKt.to("textEvidenceUiContext", "ODP")), false))).selections(synopsisSelections);
        // artworks appears twice with different literal params, so the aliases horizontalArtworks
        // and verticalArtworks give the two results separate response keys. For example, the
        // horizontal request asks for GAME_ART_HORIZONTAL at width 450 and the vertical one asks
        // for GAME_ART_VERTICAL at width 608, and both list WEBP before JPG. taglineMessage
        // likewise passes a fixed taglineRequest with typedUiContext set to "ODP".
        __root = CollectionsKt.listOf(new CompiledField[]{contextualSynopsis.build(), new CompiledField.Builder("orientation", CustomStringValue.type.getEnumType()).build(), new CompiledField.Builder("deviceCompatibility", stringScalarType.getCustomScalarType()).build(), new CompiledField.Builder("supportedLanguages", new CompiledListType(new CompiledNotNullType(stringScalarType.getCustomScalarType()))).build(), new CompiledField.Builder("version", stringScalarType.getCustomScalarType()).build(), new CompiledField.Builder("releaseYear", intType.getCustomScalarType()).build(), new CompiledField.Builder("taglineMessage", TaglineMessageType.type).arguments(CollectionsKt.listOf(new CompiledArgument("taglineRequest", MapsKt.mapOf(TuplesKt.to("typedUiContext", "ODP")), false))).selections(taglineSelections).build(), new CompiledField.Builder("developer", GameDeveloperType.type).selections(developerSelections).build(), new CompiledField.Builder("features", GamePlayFeaturesType.type).selections(featuresSelections).build(), new CompiledField.Builder("artworks", new CompiledListType(new CompiledNotNullType(ImageType.type))).alias("horizontalArtworks").arguments(CollectionsKt.listOf(new CompiledArgument("params", MapsKt.mapOf(TuplesKt.to("artworkType", "GAME_ART_HORIZONTAL"), TuplesKt.to("dimension", MapsKt.mapOf(TuplesKt.to("width", 450))), TuplesKt.to("formats", CollectionsKt.listOf(new String[]{"WEBP", "JPG"}))), false))).selections(horizontalArtworkSelections).build(), new CompiledField.Builder("artworks", new CompiledListType(new CompiledNotNullType(ImageType.type))).alias("verticalArtworks").arguments(CollectionsKt.listOf(new CompiledArgument("params", MapsKt.mapOf(TuplesKt.to("artworkType", "GAME_ART_VERTICAL"), TuplesKt.to("dimension", MapsKt.mapOf(TuplesKt.to("width", 608))), TuplesKt.to("formats", CollectionsKt.listOf(new String[]{"WEBP", "JPG"}))), false))).selections(verticalArtworkSelections).build(), new CompiledField.Builder("similarGames", new CompiledListType(GameType.type)).selections(similarGamesSelections).build()});
    }
}
