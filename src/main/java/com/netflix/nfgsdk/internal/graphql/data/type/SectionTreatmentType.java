package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class SectionTreatmentType {
    public static final UnionTypeHolderA companion = UnionTypeHolderA.INSTANCE;
    /**
     * Assigned once in the static block, so it is null only while this class is still
     * initialising.
     */
    public static final UnionType type;

    static {
        // Every object type that may come back as a PinotSectionTreatment must be in this array.
        // Reading each entry's companion initialises that member class here.
        ObjectType[] types = {PinotBannerSectionTreatmentType.type, PinotBillboardSectionTreatment.type,
                PinotCharacterSectionTreatmentType.type, PinotCreatorHomeSectionTreatmentType.companion.type(),
                PinotEpisodicSectionTreatmentType.companion.type(), PinotKidsFavoritesSectionTreatmentType.type,
                PinotMyListSectionTreatmentType.Companion.type(), PinotProfileSectionTreatment.Companion.type(),
                PinotReminderHoverSoonSectionTreatmentType.Companion.type(), PinotStandardSectionTreatmentType.companion.type(),
                PinotSuggestionsSectionTreatmentType.type, SectionTreatmentTwelfthMemberType.companion.type(),
                SectionTreatmentThirteenthMemberType.companion.type(), PinotTrailersSectionTreatmentType.type,
                PinotVerticallyOrderedMultiRowSectionTreatmentType.type, SectionTreatmentSixteenthMemberType.companion.type(),
                PinotContinueWatchingSectionTreatmentType.type, PinotMultiColumnWithChevronSectionTreatmentType.type,
                PinotPostPlayPreviewSectionTreatmentType.companion.type(), Description.type,
                PinotMultiHeadlineSectionTreatmentType.Companion.type(), CrexPinotOptInSectionTreatmentType.companion.type(),
                PinotEclipseLargeSectionTreatmentType.type, SectionTreatmentTwentyFourthMemberType.companion.type(),
                SectionTreatmentTwentyFifthMemberType.companion.type(), PinotEclipseExtraSmallSectionTreatmentType.type,
                PinotEclipseMediumGamesSectionTreatmentType.type, PinotSmallSectionTreatmentType.Companion.type(),
                PinotExtraSmallSectionTreatment.type, PinotRemindersSectionTreatmentType.companion.type(),
                SectionTreatmentThirtyFirstMemberType.companion.type(), SectionTreatmentThirtySecondMemberType.companion.type(),
                SectionTreatmentThirtyThirdMemberType.companion.type(), SectionHeaderItem.companion.type(),
                PinotVerticalClipFanSectionTreatment.type, PinotVerticalClipTallSectionTreatment.type};
        // Union members must be object types. Interfaces such as PinotBaseSectionTreatment can
        // only be implemented by members, never listed here.
        type = new UnionType("PinotSectionTreatment", types);
    }
}
