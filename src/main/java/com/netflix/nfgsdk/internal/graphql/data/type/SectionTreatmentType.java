/*
 * Builds the union descriptor PinotSectionTreatment from 36 object types read from sibling
 * classes, and exposes it with a shared INSTANCE companion. It is the largest union declared here.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class SectionTreatmentType {
    public static final UnionTypeHolderA companion = UnionTypeHolderA.INSTANCE;
    public static final UnionType type;

    static {
        // Reading each member's type field initializes that class before the array is built. For
        // example, PinotPostPlayPreviewSectionTreatmentType initializes its own descriptor, which
        // implements PinotBaseSectionTreatmentType, before it is placed in this array. The
        // UnionType keeps the members in the array's order, so adding a member means one more
        // entry here.
        ObjectType[] types = {PinotBannerSectionTreatmentType.type, PinotBillboardSectionTreatment.type,
                PinotCharacterSectionTreatmentType.type, PinotCreatorHomeSectionTreatmentType.type,
                PinotEpisodicSectionTreatmentType.type, PinotKidsFavoritesSectionTreatmentType.type,
                PinotMyListSectionTreatmentType.type, PinotProfileSectionTreatment.type,
                PinotReminderHoverSoonSectionTreatmentType.type, PinotStandardSectionTreatmentType.type,
                PinotSuggestionsSectionTreatmentType.type, SectionTreatmentTwelfthMemberType.type,
                SectionTreatmentThirteenthMemberType.type, PinotTrailersSectionTreatmentType.type,
                PinotVerticallyOrderedMultiRowSectionTreatmentType.type, SectionTreatmentSixteenthMemberType.type,
                PinotContinueWatchingSectionTreatmentType.type, PinotMultiColumnWithChevronSectionTreatmentType.type,
                PinotPostPlayPreviewSectionTreatmentType.type, Description.type,
                PinotMultiHeadlineSectionTreatmentType.type, CrexPinotOptInSectionTreatmentType.type,
                PinotEclipseLargeSectionTreatmentType.type, SectionTreatmentTwentyFourthMemberType.type,
                SectionTreatmentTwentyFifthMemberType.type, PinotEclipseExtraSmallSectionTreatmentType.type,
                PinotEclipseMediumGamesSectionTreatmentType.type, PinotSmallSectionTreatmentType.type,
                PinotExtraSmallSectionTreatment.type, PinotRemindersSectionTreatmentType.type,
                SectionTreatmentThirtyFirstMemberType.type, SectionTreatmentThirtySecondMemberType.type,
                SectionTreatmentThirtyThirdMemberType.type, SectionHeaderItem.type,
                PinotVerticalClipFanSectionTreatment.type, PinotVerticalClipTallSectionTreatment.type};
        // Created only after all 36 descriptors above exist, since the array is built first.
        type = new UnionType("PinotSectionTreatment", types);
    }
}
