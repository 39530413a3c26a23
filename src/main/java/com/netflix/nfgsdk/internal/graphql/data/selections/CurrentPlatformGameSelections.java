/*
 * Describes, as Apollo compiled selections built once at class load, what is read from the
 * ngpCurrentPlatformGame field. This covers release status, sunset details, the signup trial
 * status, and a nested game with id, title and app-icon artwork. Every type here is a plain
 * object, so fields are selected directly, with no __typename or fragments. Each nested list is
 * built before the field that owns it. FieldFactory.create then receives the root builder and the
 * four platform-game fields and produces the static selections list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.EnumType;
import com.apollographql.apollo3.api.ObjectType;
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeType;
import com.netflix.nfgsdk.internal.graphql.data.type.GameType;
import com.netflix.nfgsdk.internal.graphql.data.type.ImageType;
import com.netflix.nfgsdk.internal.graphql.data.type.IntType;
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus;
import com.netflix.nfgsdk.internal.graphql.data.type.NgpGameSignupConfigType;
import com.netflix.nfgsdk.internal.graphql.data.type.NgpGameSunsetType;
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlatformGameType;
import com.netflix.nfgsdk.internal.graphql.data.type.ReleaseStatus;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType.StringScalarTypeCompanion;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class CurrentPlatformGameSelections {
    public static final List<? extends CompiledSelection> selections ;

    static {
        CustomScalarType sunsetDateType = DateTimeType.type;
        // Both sunset fields are nullable: a date-time and a boolean flag for whether the sunset
        // warning is shown.
        CompiledField sunsetDateField = new CompiledField.Builder("ngpSunsetDate", sunsetDateType).build();
        CustomScalarType displaySunsetWarningType = BooleanScalarType.type;
        List gameSunsetSelections = CollectionsKt.listOf(new CompiledField[] {sunsetDateField, new CompiledField.Builder("ngpDisplaySunsetWarning", displaySunsetWarningType).build()});
        EnumType trialStatusType = NGP_GameTrialStatus.Companion.getType();
        // The signup config contributes only the nullable trial-status enum.
        List signupConfigSelections = CollectionsKt.listOf(new CompiledField.Builder("gameTrialStatus", trialStatusType).build());
        StringScalarType.StringScalarTypeCompanion stringType = StringScalarType.companion;
        CustomScalarType urlType = stringType.getCustomScalarType();
        // The artwork object yields a single nullable url string.
        List artworkSelections = CollectionsKt.listOf(new CompiledField.Builder("url", urlType).build());
        // gameId is the only non-null field in this whole tree; everything else, including the
        // root field, may be null.
        CompiledNotNullType gameIdType = new CompiledNotNullType(IntType.type);
        CompiledField gameIdField = new CompiledField.Builder("gameId", gameIdType).build();
        CustomScalarType titleType = stringType.getCustomScalarType();
        CompiledField titleField = new CompiledField.Builder("title", titleType).build();
        ObjectType artworkType = ImageType.type;
        CompiledField.Builder artworkBuilder = new CompiledField.Builder("artwork", artworkType);
        // The artwork arguments are constants, not variables. params becomes {artworkType:
        // "APP_ICON", dimension: {width: 40}}, so every request asks for the app icon at width 40,
        // and changing that requires editing this map.
        Map artworkParams = MapsKt.mapOf(TuplesKt.to("artworkType", "APP_ICON"), TuplesKt.to("dimension", MapsKt.mapOf(TuplesKt.to("width", 40))));
        // The game object selects gameId, title and the artwork field, with the fixed params
        // argument and the url sub-selection attached.
        List gameSelections = CollectionsKt.listOf(new CompiledField[] {gameIdField, titleField, artworkBuilder.arguments(CollectionsKt.listOf(new CompiledArgument("params", artworkParams, false))).selections(artworkSelections).build()});
        EnumType releaseStatusType = ReleaseStatus.Companion.getType();
        CompiledField releaseStatusField = new CompiledField.Builder("ngpReleaseStatus", releaseStatusType).build();
        ObjectType gameSunsetType = NgpGameSunsetType.type;
        CompiledField gameSunsetField = new CompiledField.Builder("ngpGameSunset", gameSunsetType).selections(gameSunsetSelections).build();
        ObjectType signupConfigType = NgpGameSignupConfigType.type;
        CompiledField signupConfigField = new CompiledField.Builder("ngpSignupConfig", signupConfigType).selections(signupConfigSelections).build();
        ObjectType gameType = GameType.type;
        // The order here, release status, sunset, signup config and then game, is the order the
        // selections are listed for the platform game.
        List platformGameSelections = CollectionsKt.listOf(new CompiledField[] {releaseStatusField, gameSunsetField, signupConfigField, new CompiledField.Builder("game", gameType).selections(gameSelections).build()});
        ObjectType platformGameType = NgpPlatformGameType.type;
        // The root field is nullable and takes no arguments.
        selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FieldFactory.create(new CompiledField.Builder("ngpCurrentPlatformGame", platformGameType), platformGameSelections);
    }
}
