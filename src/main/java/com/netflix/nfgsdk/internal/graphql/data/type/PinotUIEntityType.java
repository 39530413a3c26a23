/*
 * Describes the GraphQL union PinotUIEntity as one Apollo UnionType over 76 object descriptors.
 * The union gathers billboard, boxshot, card, tile, section-entity and suggestion treatments,
 * together with placeholder types following several of them. It is built once in the static block
 * from each member class's static type field, and it is read through the type field or
 * Companion.getType. The union holds direct references to those descriptors, so changing a member
 * class, such as its interfaces, changes the member seen through this union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class PinotUIEntityType {
    public static final PinotUIEntityTypeCompanion Companion = new PinotUIEntityTypeCompanion();
    public static final UnionType type;

    static {
        // Evaluating this array initializes every listed class that is not yet initialized, and
        // those classes in turn initialize the interface classes they reference. The first use of
        // PinotUIEntityType can therefore load a large graph of descriptors. The array keeps the
        // entries in the written order, and UnionType receives them in that order. To add a
        // member, append its descriptor here. To remove one, delete only its entry. Other shown
        // classes are members as well: for example, IrmaStandardBoxshotEntityTreatmentType,
        // IrmaSuggestionEntityTreatmentType and PinotSmallBoxshotEntityTreatmentType.
        ObjectType[] types = {PinotBasicSearchEntity.type,
                PinotEntityAfterBasicSearchType.type,
                PinotCreatorHomeEntityTreatment.type,
                PinotEntityAfterCreatorHomeType.type,
                PinotEntitySecondAfterCreatorHomeType.type,
                PinotEntityThirdAfterCreatorHomeType.type,
                PinotBannerWithTrailerEntityTreatmentType.type,
                PinotDownloadsForYouHeaderEntityTreatmentType.type,
                PinotBoxShotEntityTreatment.type,
                PinotBoxShotWithRankEntityTreatmentType.type,
                PinotBoxshotWithReminderEntityTreatmentType.type,
                PinotEntityAfterBoxshotWithReminderType.type,
                PinotCloudAppIconBillboardEntityTreatmentType.type,
                PinotContinueWatchingEntityTreatmentType.type,
                PinotDoubleWideBoxshotEntityTreatmentType.type,
                PinotEpisodicBillboardEntityTreatmentType.type,
                PinotGamesEducationBillboardEntityTreatmentType.type,
                PinotHorizontalArtworkWithPlaybackEntityTreatmentType.type,
                PinotEntityAfterHorizontalArtworkType.type,
                PinotEntitySecondAfterHorizontalArtworkType.type,
                PinotEntityThirdAfterHorizontalArtworkType.type,
                PinotEntityFourthAfterHorizontalArtworkType.type,
                PinotRankedBoxshotEntityTreatmentType.type,
                PinotRankedAppIconEntityTreatmentType.type,
                PinotRankedCardEntityTreatmentType.type,
                PinotReminderBillboardEntityTreatmentType.type,
                PinotPrelaunchBillboardEntityTreatment.type,
                PinotSpecialLaunchBillboardEntityTreatmentType.type,
                PinotStandardBillboardEntityTreatmentType.type,
                PinotStandardBoxshotEntityTreatmentType.type,
                PinotStandardCardEntityTreatmentType.type,
                PinotStandardEducationEntityTreatment.type,
                PinotStandardEducationBillboardEntityTreatment.type,
                PinotStandardMobileAppIconEntityTreatmentType.type,
                PinotEntityAfterStandardMobileAppIconType.type,
                PinotSuggestionEntityTreatmentType.type,
                PinotTallPanelEntityTreatmentType.type,
                PinotEntityAfterTallPanelType.type,
                PinotEntitySecondAfterTallPanelType.type,
                PinotEntityThirdAfterTallPanelType.type,
                PinotTripleWideBoxshotEntityTreatmentType.type,
                PinotStandardDestinationEntityTreatment.type,
                PinotStandardEpisodicEntityTreatmentType.type,
                PinotEntityAfterStandardEpisodicType.type,
                PinotPostPlayStandardTileEntityTreatmentType.type,
                PinotPostPlayStandardTitleArtEntityTreatmentType.type,
                PinotEntityAfterPostPlayTitleArtType.type,
                PinotEntitySecondAfterPostPlayTitleArtType.type,
                PinotEntityThirdAfterPostPlayTitleArtType.type,
                PinotEntityFourthAfterPostPlayTitleArtType.type,
                CrexPinotConversationalCardEntityTreatmentType.type,
                CrexPinotSuggestionEntityTreatmentType.type,
                IrmaAndroidPreQuerySearchEntityTreatmentType.type,
                IrmaAppIconBillboardEntityTreatmentType.type,
                IrmaAppIconEntityTreatmentType.type,
                IrmaAwardsBillboardEntityTreatmentType.type,
                IrmaBannerWithTrailerEntityTreatmentType.type,
                IrmaEntityAfterBannerWithTrailerType.type,
                IrmaEntitySecondAfterBannerWithTrailerType.type,
                IrmaStandardBoxshotEntityTreatmentType.type,
                IrmaEntityAfterStandardBoxshotType.type,
                IrmaEntitySecondAfterStandardBoxshotType.type,
                IrmaEntityThirdAfterStandardBoxshotType.type,
                IrmaEntityFourthAfterStandardBoxshotType.type,
                IrmaEntityFifthAfterStandardBoxshotType.type,
                IrmaEntitySixthAfterStandardBoxshotType.type,
                IrmaStandardBillboardEntityTreatmentType.type,
                IrmaTallPanelEntityTreatmentType.type,
                IrmaTitleCardWithCharacterEntityTreatmentType.type,
                IrmaTrailerWithAppIconEntityTreatmentType.type,
                IrmaSuggestionEntityTreatmentType.type,
                PinotEntityAfterIrmaSuggestionType.type,
                PinotEclipseExtraSmallContinueWatchingEntityTreatmentType.type,
                PinotSmallBoxshotEntityTreatmentType.type,
                PinotVerticalClipCardEntityTreatmentType.type,
                PinotVerticalClipTileEntityTreatmentType.type};
        // Built only after every entry above has been read, so the union is created once, from the
        // finished array.
        type = new UnionType("PinotUIEntity", types);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotUIEntityTypeCompanion {
        private PinotUIEntityTypeCompanion() {
        }

        /**
         * Returns the single static union; no copy is made on each call.
         */
        public UnionType getType() {
            return type;
        }
    }
}
