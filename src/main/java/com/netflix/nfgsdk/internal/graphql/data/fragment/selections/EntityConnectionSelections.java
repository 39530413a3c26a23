/*
 * Declares the shape of a cursor-paged connection of UI entities: a required total count, a
 * nullable list of non-null edges, and required page info. Each edge carries its cursor and a node
 * whose fields come from EntityTreatmentSelections when the node's typename is one of the listed
 * treatment types. The initializer builds the node list, then edges, then pageInfo, and finally
 * the top-level list, because each later list embeds an earlier one. The entities-list, page and
 * query holders attach this list under their entities field.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.EdgeType;
import com.netflix.nfgsdk.internal.graphql.data.type.IntType;
import com.netflix.nfgsdk.internal.graphql.data.type.PageInfoType;
import com.netflix.nfgsdk.internal.graphql.data.type.PinotUIEntityType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class EntityConnectionSelections {

    /**
     * Other holders read this during their static initializers. JVM class initialization runs this
     * block before such a read completes, unless the classes initialize each other in a cycle, in
     * which case the read would see null.
     */
    public static final List<CompiledSelection> fields;

    static {
        // The possible-types list names every treatment the node can match. A node whose typename
        // is not listed keeps only __typename, so a new treatment type only gets its fields once
        // its name is added here.
        List<CompiledSelection> __node = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), 
                new CompiledFragment.Builder("PinotUIEntity", CollectionsKt.listOf("PinotBasicSearchEntity", "PinotTextEntity", "PinotCreatorHomeEntityTreatment", "PinotAppIconBillboardEntityTreatment", "PinotAppIconEntityTreatment", "PinotAwardsBillboardEntityTreatment", "PinotBannerWithTrailerEntityTreatment", "PinotDownloadsForYouHeaderEntityTreatment", "PinotBoxShotEntityTreatment", "PinotBoxShotWithRankEntityTreatment", "PinotBoxshotWithReminderEntityTreatment", "PinotCharacterCircleEntityTreatment", "PinotCloudAppIconBillboardEntityTreatment", "PinotContinueWatchingEntityTreatment", "PinotDoubleWideBoxshotEntityTreatment", "PinotEpisodicBillboardEntityTreatment", "PinotGamesEducationBillboardEntityTreatment", "PinotHorizontalArtworkWithPlaybackEntityTreatment", "PinotTextCardEntityTreatment", "PinotMobileAppIconBillboardEntityTreatment", "PinotPlayGameBillboardEntityTreatment", "PinotPausedPlaybackAdEntityTreatment", "PinotRankedBoxshotEntityTreatment", "PinotRankedAppIconEntityTreatment", "PinotRankedCardEntityTreatment", "PinotReminderBillboardEntityTreatment", "PinotPrelaunchBillboardEntityTreatment", "PinotSpecialLaunchBillboardEntityTreatment", "PinotStandardBillboardEntityTreatment", "PinotStandardBoxshotEntityTreatment", "PinotStandardCardEntityTreatment", "PinotStandardEducationEntityTreatment", "PinotStandardEducationBillboardEntityTreatment", "PinotStandardMobileAppIconEntityTreatment", "PinotStandardCloudAppIconEntityTreatment", "PinotSuggestionEntityTreatment", "PinotTallPanelEntityTreatment", "PinotTitleCardWithCharacterEntityTreatment", "PinotTitleSuggestionEntityTreatment", "PinotTrailerWithAppIconEntityTreatment", "PinotTripleWideBoxshotEntityTreatment", "PinotStandardDestinationEntityTreatment", "PinotStandardEpisodicEntityTreatment", "PinotMobileAppIconDetailCardEntityTreatment", "PinotPostPlayStandardTileEntityTreatment", "PinotPostPlayStandardTitleArtEntityTreatment", "PinotPostPlayActionTitleArtEntityTreatment", "PinotPostPlayCountdownTileEntityTreatment", "PinotPostPlayPreviewTileEntityTreatment", "PinotPostPlayStandardTeaserEntityTreatment", "CREX_PinotConversationalCardEntityTreatment", "CREX_PinotSuggestionEntityTreatment", "IrmaAndroidPreQuerySearchEntityTreatment", "IrmaAppIconBillboardEntityTreatment", "IrmaAppIconEntityTreatment", "IrmaAwardsBillboardEntityTreatment", "IrmaBannerWithTrailerEntityTreatment", "IrmaBoxShotEntityTreatment", "IrmaBoxShotWithRankEntityTreatment", "IrmaStandardBoxshotEntityTreatment", "IrmaRankedBoxshotEntityTreatment", "IrmaBoxshotWithReminderEntityTreatment", "IrmaCharacterCircleEntityTreatment", "IrmaContinueWatchingEntityTreatment", "IrmaEpisodicBillboardEntityTreatment", "IrmaHorizontalArtworkWithPlaybackEntityTreatment", "IrmaStandardBillboardEntityTreatment", "IrmaTallPanelEntityTreatment", "IrmaTitleCardWithCharacterEntityTreatment", "IrmaTrailerWithAppIconEntityTreatment", "IrmaSuggestionEntityTreatment", "PinotEclipseSmallBoxshotEntityTreatment", "PinotEclipseExtraSmallContinueWatchingEntityTreatment", "PinotSmallBoxshotEntityTreatment", "ab67034_PinotVerticalClipCardEntityTreatment", "ab67034_PinotVerticalClipTileEntityTreatment")).selections(EntityTreatmentSelections.selections).build()
                );
                
        // Each edge's cursor is required, while its node may be null. An edge's cursor marks a
        // position that can be supplied as the after argument to resume from there.
        List<CompiledSelection> __edges = CollectionsKt.listOf(
                new CompiledField.Builder("cursor", new CompiledNotNullType(StringScalarType.type)).build(), 
                new CompiledField.Builder("node", PinotUIEntityType.type).selections(__node).build()
                );
                
        // endCursor is nullable, as on a page with no edges, while both direction flags are
        // required booleans. Example: after a page with hasNextPage true and a non-null endCursor,
        // binding that endCursor to entityCursor fetches the following page.
        List<CompiledSelection> __pageInfo = CollectionsKt.listOf(
                new CompiledField.Builder("endCursor", StringScalarType.type).build(), 
                new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanScalarType.type)).build(), 
                new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanScalarType.type)).build()
                );
                
        // edges is a nullable list of non-null elements. The list itself may be absent, but when
        // present none of its entries may be null. totalCount is a required integer.
        fields = CollectionsKt.listOf(
                new CompiledField.Builder("totalCount", new CompiledNotNullType(IntType.type)).build(), 
                new CompiledField.Builder("edges", new CompiledListType(new CompiledNotNullType(EdgeType.type))).selections(__edges).build(), 
                new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.type)).selections(__pageInfo).build()
                );
    }
}
