package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class SectionTreatmentType {
    public static final SectionTreatmentHolder companion = new SectionTreatmentHolder(null);
    /**
     * Assigned once in the static block, so it is null only while this class is still
     * initialising.
     */
    public static final UnionType type;

    static {
        // Every object type that may come back as a PinotSectionTreatment must be in this array.
        // Reading each entry's companion initialises that member class here.
        ObjectType[] types = {PinotBannerSectionTreatmentType.companion.type(), PinotBillboardSectionTreatment.companion.type(),
                PinotCharacterSectionTreatmentType.companion.type(), PinotCreatorHomeSectionTreatmentType.companion.type(),
                PinotEpisodicSectionTreatmentType.companion.type(), PinotKidsFavoritesSectionTreatmentType.companion.type(),
                PinotMyListSectionTreatmentType.companion.type(), PinotProfileSectionTreatment.companion.type(),
                PinotReminderHoverSoonSectionTreatmentType.companion.type(), PinotStandardSectionTreatmentType.companion.type(),
                PinotSuggestionsSectionTreatmentType.companion.type(), SectionTreatmentTwelfthMemberType.companion.type(),
                SectionTreatmentThirteenthMemberType.companion.type(), PinotTrailersSectionTreatmentType.companion.type(),
                PinotVerticallyOrderedMultiRowSectionTreatmentType.companion.type(), SectionTreatmentSixteenthMemberType.companion.type(),
                PinotContinueWatchingSectionTreatmentType.companion.type(), PinotMultiColumnWithChevronSectionTreatmentType.companion.type(),
                PinotPostPlayPreviewSectionTreatmentType.companion.type(), Description.companion.type(),
                PinotMultiHeadlineSectionTreatmentType.companion.type(), CrexPinotOptInSectionTreatmentType.companion.type(),
                PinotEclipseLargeSectionTreatmentType.companion.type(), SectionTreatmentTwentyFourthMemberType.companion.type(),
                SectionTreatmentTwentyFifthMemberType.companion.type(), PinotEclipseExtraSmallSectionTreatmentType.companion.type(),
                PinotEclipseMediumGamesSectionTreatmentType.companion.type(), PinotSmallSectionTreatmentType.companion.type(),
                PinotExtraSmallSectionTreatment.companion.type(), PinotRemindersSectionTreatmentType.companion.type(),
                SectionTreatmentThirtyFirstMemberType.companion.type(), SectionTreatmentThirtySecondMemberType.companion.type(),
                SectionTreatmentThirtyThirdMemberType.companion.type(), SectionHeaderItem.companion.type(),
                PinotVerticalClipFanSectionTreatment.companion.type(), PinotVerticalClipTallSectionTreatment.companion.type()};
        // Union members must be object types. Interfaces such as PinotBaseSectionTreatment can
        // only be implemented by members, never listed here.
        type = new UnionType("PinotSectionTreatment", types);
    }
}
