/*
 * Declares, as Apollo compiled selections, which fields an action-button object asks for. It
 * selects the object's typename, an optional display string, and a required onPress action whose
 * subfields come from ActionSelections through a PinotAction fragment. The static initializer
 * first builds the nested onPress list and then the outer list that embeds it. The finished
 * read-only list is published for other selection holders such as HawkinsButtonSelections to
 * embed.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.ActionType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ActionButtonSelections {

    /**
     * Final, so the static initializer sets it exactly once, and other holders read it during
     * their own initialization.
     */
    public static final List<CompiledSelection> fields;

    static {
        // __typename is selected beside the fragment so that the response's concrete type can be
        // matched against the 24 listed action types. The ActionSelections fields apply only when
        // the typename is one of those names.
        List<CompiledSelection> __onPress = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), 
                new CompiledFragment.Builder("PinotAction", CollectionsKt.listOf("PinotPrePostPlayExitPlayerAction", "PinotEntityPlaybackAction", "PinotEntityAddToListAction", "PinotPageRefreshAction", "PinotPageUpdateAction", "PinotNavigateToMyListTabAction", "PinotNavigateToAppStoreAction", "PinotNavigateToAppStoreSheetAction", "PinotNavigateToNetflixAppAction", "PinotNavigateToDisplayPageAction", "PinotNavigateToEpisodesPageAction", "PinotNavigateToDeepLinkInsideAppAction", "PinotNavigateToFriendsAction", "PinotStartGameAction", "PinotResumeGameAction", "PinotGetMobileAppAction", "PinotNavigateToAchievementsAction", "PinotEntityAddToRemindersAction", "PinotScrollToSectionAction", "PinotExitPlayerAction", "PinotSendToMobileDeviceAction", "PinotEntityShareAction", "PinotMessagingNavigateToHomepageAction", "PinotMessagingNavigateToCollectionAction")).selections(ActionSelections.selections).build()
                );
                
        // Only onPress is wrapped in CompiledNotNullType, which declares it required, while
        // displayString stays nullable. __onPress has to be built before this line because it is
        // passed in here as the child selection list.
        fields = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), 
                new CompiledField.Builder("displayString", StringScalarType.type).build(), 
                new CompiledField.Builder("onPress", new CompiledNotNullType(ActionType.type)).selections(__onPress).build()
        );
    }
}
