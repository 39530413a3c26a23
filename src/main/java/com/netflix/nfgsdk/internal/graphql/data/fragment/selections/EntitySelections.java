/*
 * Describes the entity field that UI rows request: a polymorphic object whose concrete type
 * arrives in __typename and whose treatment-specific fields come from EntityTreatmentSelections.
 * The fragment's type condition is the interface name PinotUIEntity, and its possible-type list
 * names every concrete type accepted for it. The parser applies the shared treatment selections
 * only when the returned __typename appears in that list. The list is built once in a static
 * initializer and shared by every query that embeds this field. Supporting a new treatment means
 * adding its name here, and, if it needs its own fields, a matching sub-fragment in
 * EntityTreatmentSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.PinotUIEntityType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class EntitySelections {
    /**
     * Assigned exactly once, in the static block below, from the factory's result.
     */
    public static final List<? extends CompiledSelection> selections ;

    static {
        // __typename comes first, followed by the fragment. For example, an entity whose
        // __typename is PinotBoxShotEntityTreatment is in the list, so EntityTreatmentSelections
        // is applied and its matching sub-fragment reads the boxart tile fields. One typed
        // PinotTextEntity also passes here but matches none of the sub-fragments there, so only
        // its __typename is read. A name missing from this list skips the fragment entirely,
        // leaving just __typename.
        List<CompiledSelection> entitySelections = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
                new CompiledFragment.Builder(
                        "PinotUIEntity",
                        CollectionsKt.listOf(
                                "PinotBasicSearchEntity",
                                "PinotTextEntity",
                                "PinotCreatorHomeEntityTreatment",
                                "PinotAppIconBillboardEntityTreatment",
                                "PinotAppIconEntityTreatment",
                                "PinotAwardsBillboardEntityTreatment",
                                "PinotBannerWithTrailerEntityTreatment",
                                "PinotDownloadsForYouHeaderEntityTreatment",
                                "PinotBoxShotEntityTreatment",
                                "PinotBoxShotWithRankEntityTreatment",
                                "PinotBoxshotWithReminderEntityTreatment",
                                "PinotCharacterCircleEntityTreatment",
                                "PinotCloudAppIconBillboardEntityTreatment",
                                "PinotContinueWatchingEntityTreatment",
                                "PinotDoubleWideBoxshotEntityTreatment",
                                "PinotEpisodicBillboardEntityTreatment",
                                "PinotGamesEducationBillboardEntityTreatment",
                                "PinotHorizontalArtworkWithPlaybackEntityTreatment",
                                "PinotTextCardEntityTreatment",
                                "PinotMobileAppIconBillboardEntityTreatment",
                                "PinotPlayGameBillboardEntityTreatment",
                                "PinotPausedPlaybackAdEntityTreatment",
                                "PinotRankedBoxshotEntityTreatment",
                                "PinotRankedAppIconEntityTreatment",
                                "PinotRankedCardEntityTreatment",
                                "PinotReminderBillboardEntityTreatment",
                                "PinotPrelaunchBillboardEntityTreatment",
                                "PinotSpecialLaunchBillboardEntityTreatment",
                                "PinotStandardBillboardEntityTreatment",
                                "PinotStandardBoxshotEntityTreatment",
                                "PinotStandardCardEntityTreatment",
                                "PinotStandardEducationEntityTreatment",
                                "PinotStandardEducationBillboardEntityTreatment",
                                "PinotStandardMobileAppIconEntityTreatment",
                                "PinotStandardCloudAppIconEntityTreatment",
                                "PinotSuggestionEntityTreatment",
                                "PinotTallPanelEntityTreatment",
                                "PinotTitleCardWithCharacterEntityTreatment",
                                "PinotTitleSuggestionEntityTreatment",
                                "PinotTrailerWithAppIconEntityTreatment",
                                "PinotTripleWideBoxshotEntityTreatment",
                                "PinotStandardDestinationEntityTreatment",
                                "PinotStandardEpisodicEntityTreatment",
                                "PinotMobileAppIconDetailCardEntityTreatment",
                                "PinotPostPlayStandardTileEntityTreatment",
                                "PinotPostPlayStandardTitleArtEntityTreatment",
                                "PinotPostPlayActionTitleArtEntityTreatment",
                                "PinotPostPlayCountdownTileEntityTreatment",
                                "PinotPostPlayPreviewTileEntityTreatment",
                                "PinotPostPlayStandardTeaserEntityTreatment",
                                "CREX_PinotConversationalCardEntityTreatment",
                                "CREX_PinotSuggestionEntityTreatment",
                                "IrmaAndroidPreQuerySearchEntityTreatment",
                                "IrmaAppIconBillboardEntityTreatment",
                                "IrmaAppIconEntityTreatment",
                                "IrmaAwardsBillboardEntityTreatment",
                                "IrmaBannerWithTrailerEntityTreatment",
                                "IrmaBoxShotEntityTreatment",
                                "IrmaBoxShotWithRankEntityTreatment",
                                "IrmaStandardBoxshotEntityTreatment",
                                "IrmaRankedBoxshotEntityTreatment",
                                "IrmaBoxshotWithReminderEntityTreatment",
                                "IrmaCharacterCircleEntityTreatment",
                                "IrmaContinueWatchingEntityTreatment",
                                "IrmaEpisodicBillboardEntityTreatment",
                                "IrmaHorizontalArtworkWithPlaybackEntityTreatment",
                                "IrmaStandardBillboardEntityTreatment",
                                "IrmaTallPanelEntityTreatment",
                                "IrmaTitleCardWithCharacterEntityTreatment",
                                "IrmaTrailerWithAppIconEntityTreatment",
                                "IrmaSuggestionEntityTreatment",
                                "PinotEclipseSmallBoxshotEntityTreatment",
                                "PinotEclipseExtraSmallContinueWatchingEntityTreatment",
                                "PinotSmallBoxshotEntityTreatment",
                                "ab67034_PinotVerticalClipCardEntityTreatment",
                                "ab67034_PinotVerticalClipTileEntityTreatment"
                        )
                ).selections(EntityTreatmentSelections.selections).build()
        );
        // The exposed list comes from FieldFactory.fieldWithSelections, given the nullable entity
        // field builder and the selections above. The field's element type is a wildcard, so it
        // accepts whatever selection type that factory returns.
        selections = FieldFactory.fieldWithSelections(
                new CompiledField.Builder("entity", PinotUIEntityType.type),
                entitySelections
        );
    }
}
