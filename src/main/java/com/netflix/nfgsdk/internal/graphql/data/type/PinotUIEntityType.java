package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

/**
 * Descriptor for the PinotUIEntity union. Every member is an ObjectType; interfaces such as
 * PinotUnifiedEntityContainerType appear on the members themselves and never in this list.
 */
public abstract class PinotUIEntityType {
    public static final PinotUIEntityTypeCompanion Companion = new PinotUIEntityTypeCompanion();
    public static final UnionType type;

    static {
        // This list has 76 members, one per line. Reading each Companion field initializes that
        // member's class. So all 76 member classes are loaded and their types built when this
        // class initializes, even if only one member is used later. If a member class's own static
        // initialization reached back into PinotUIEntityType while this block was running, it
        // would read type as still null, because Java hands a partly initialized class to the same
        // thread. For that reason member classes must not depend on this union during their own
        // setup. When you add a member, make sure its class exists and exposes
        // Companion.getType(). Also keep it an ObjectType, because the array type rejects anything
        // else at compile time.
        ObjectType[] types = {PinotBasicSearchEntityType.Companion.getType(),
                PinotEntityAfterBasicSearchType.Companion.getType(),
                PinotCreatorHomeEntityTreatmentType.Companion.getType(),
                PinotEntityAfterCreatorHomeType.Companion.getType(),
                PinotEntitySecondAfterCreatorHomeType.Companion.getType(),
                PinotEntityThirdAfterCreatorHomeType.Companion.getType(),
                PinotBannerWithTrailerEntityTreatmentType.Companion.getType(),
                PinotDownloadsForYouHeaderEntityTreatmentType.Companion.getType(),
                PinotBoxshotEntityTreatmentType.Companion.getType(),
                PinotBoxShotWithRankEntityTreatmentType.companion.getType(),
                PinotBoxshotWithReminderEntityTreatmentType.companion.getType(),
                PinotEntityAfterBoxshotWithReminderType.Companion.getType(),
                PinotCloudAppIconBillboardEntityTreatmentType.Companion.getType(),
                PinotContinueWatchingEntityTreatmentType.type,
                PinotDoubleWideBoxshotEntityTreatmentType.companion.getType(),
                PinotEpisodicBillboardEntityTreatmentType.type,
                PinotGamesEducationBillboardEntityTreatmentType.companion.getType(),
                PinotHorizontalArtworkWithPlaybackEntityTreatmentType.Companion.getType(),
                PinotEntityAfterHorizontalArtworkType.Companion.getType(),
                PinotEntitySecondAfterHorizontalArtworkType.Companion.getType(),
                PinotEntityThirdAfterHorizontalArtworkType.Companion.getType(),
                PinotEntityFourthAfterHorizontalArtworkType.Companion.getType(),
                PinotRankedBoxshotEntityTreatmentType.companion.getType(),
                PinotRankedAppIconEntityTreatmentType.companion.getType(),
                PinotRankedCardEntityTreatmentType.companion.getType(),
                PinotReminderBillboardEntityTreatmentType.Companion.getType(),
                PinotPrelaunchBillboardEntityTreatmentType.Companion.getType(),
                PinotSpecialLaunchBillboardEntityTreatmentType.Companion.getType(),
                PinotStandardBillboardEntityTreatmentType.Companion.getType(),
                PinotStandardBoxshotEntityTreatmentType.type,
                PinotStandardCardEntityTreatmentType.type,
                PinotStandardEducationEntityTreatmentType.Companion.getType(),
                PinotStandardEducationBillboardEntityTreatmentType.Companion.getType(),
                PinotStandardMobileAppIconEntityTreatmentType.companion.getType(),
                PinotEntityAfterStandardMobileAppIconType.Companion.getType(),
                PinotSuggestionEntityTreatmentType.Companion.getType(),
                PinotTallPanelEntityTreatmentType.type,
                PinotEntityAfterTallPanelType.Companion.getType(),
                PinotEntitySecondAfterTallPanelType.Companion.getType(),
                PinotEntityThirdAfterTallPanelType.Companion.getType(),
                PinotTripleWideBoxshotEntityTreatmentType.Companion.getType(),
                PinotStandardDestinationEntityTreatmentType.Companion.getType(),
                PinotStandardEpisodicEntityTreatmentType.companion.getType(),
                PinotEntityAfterStandardEpisodicType.Companion.getType(),
                PinotPostPlayStandardTileEntityTreatmentType.type,
                PinotPostPlayStandardTitleArtEntityTreatmentType.Companion.getType(),
                PinotEntityAfterPostPlayTitleArtType.Companion.getType(),
                PinotEntitySecondAfterPostPlayTitleArtType.Companion.getType(),
                PinotEntityThirdAfterPostPlayTitleArtType.Companion.getType(),
                PinotEntityFourthAfterPostPlayTitleArtType.Companion.getType(),
                CrexPinotConversationalCardEntityTreatmentType.companion.getType(),
                CrexPinotSuggestionEntityTreatmentType.companion.getType(),
                IrmaAndroidPreQuerySearchEntityTreatmentType.companion.getType(),
                IrmaAppIconBillboardEntityTreatmentType.Companion.getType(),
                IrmaAppIconEntityTreatmentType.Companion.getType(),
                IrmaAwardsBillboardEntityTreatmentType.type,
                IrmaBannerWithTrailerEntityTreatmentType.type,
                IrmaEntityAfterBannerWithTrailerType.Companion.getType(),
                IrmaEntitySecondAfterBannerWithTrailerType.Companion.getType(),
                IrmaStandardBoxshotEntityTreatmentType.Companion.getType(),
                IrmaEntityAfterStandardBoxshotType.Companion.getType(),
                IrmaEntitySecondAfterStandardBoxshotType.Companion.getType(),
                IrmaEntityThirdAfterStandardBoxshotType.Companion.getType(),
                IrmaEntityFourthAfterStandardBoxshotType.Companion.getType(),
                IrmaEntityFifthAfterStandardBoxshotType.Companion.getType(),
                IrmaEntitySixthAfterStandardBoxshotType.Companion.getType(),
                IrmaStandardBillboardEntityTreatmentType.Companion.getType(),
                IrmaTallPanelEntityTreatmentType.type,
                IrmaTitleCardWithCharacterEntityTreatmentType.type,
                IrmaTrailerWithAppIconEntityTreatmentType.Companion.getType(),
                IrmaSuggestionEntityTreatmentType.Companion.getType(),
                PinotEntityAfterIrmaSuggestionType.Companion.getType(),
                PinotEclipseExtraSmallContinueWatchingEntityTreatmentType.Companion.getType(),
                PinotSmallBoxshotEntityTreatmentType.type,
                PinotVerticalClipCardEntityTreatmentType.Companion.getType(),
                PinotVerticalClipTileEntityTreatmentType.companion.getType()};
        // Assigned exactly once, here; type is null only while this static block is still running.
        type = new UnionType("PinotUIEntity", types);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotUIEntityTypeCompanion {
        private PinotUIEntityTypeCompanion() {
        }

        public UnionType getType() {
            return type;
        }
    }
}
