/*
 * Declares the fields an entity tile reads: its unified entity as a game, an optional press
 * action, and an app-icon image from its contextual artwork. For a Game, two fragments apply
 * together. One lists the game's id, details-page type, entity id, title and tags, and the other
 * reuses SubGameSelections, so both sets are read from the same object. The initializer builds
 * leaf lists such as tags before the lists that embed them. The icon artwork requires the
 * operation to supply the imageParamsForAppIcon variable.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.type.ActionType;
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.DetailsPageType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.ImageType;
import com.netflix.nfgsdk.internal.graphql.data.type.IntType;
import com.netflix.nfgsdk.internal.graphql.data.type.PinotContextualArtworkType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.TagType;
import com.netflix.nfgsdk.internal.graphql.data.type.UnifiedEntityType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class EntityTileSelections {

    /**
     * Final and assigned once, below. Unlike onPress in ActionButtonSelections, every top-level
     * field in this list is nullable.
     */
    public static final List<CompiledSelection> __fields;

    static {
        // All three tag fields are nullable, including the integer id.
        List<CompiledSelection> __tags = CollectionsKt.listOf(
                new CompiledField.Builder("id", IntType.type).build(), 
                new CompiledField.Builder("displayName", StringScalarType.type).build(), 
                new CompiledField.Builder("isDisplayable", BooleanScalarType.type).build()
                );

        // gameId, detailsPageType and unifiedEntityId are required, while title and the tags list
        // may be null. Entries inside tags may also be null, because TagType is not wrapped in
        // CompiledNotNullType.
        List<CompiledSelection> __game = CollectionsKt.listOf(
                new CompiledField.Builder("gameId", new CompiledNotNullType(IntType.type)).build(), 
                new CompiledField.Builder("detailsPageType", new CompiledNotNullType(DetailsPageType.Companion.getType())).build(), 
                new CompiledField.Builder("unifiedEntityId", new CompiledNotNullType(IdType.type)).build(), 
                new CompiledField.Builder("title", StringScalarType.type).build(), 
                new CompiledField.Builder("tags", new CompiledListType(TagType.type)).selections(__tags).build()
                );

        // Both fragments carry the Game type condition, so for a Game object their two selection
        // sets are both read. Any other unified entity type yields only __typename.
        List<CompiledSelection> __unifiedEntity = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), 
                new CompiledFragment.Builder("Game", CollectionsKt.listOf("Game")).selections(__game).build(), 
                new CompiledFragment.Builder("Game", CollectionsKt.listOf("Game")).selections(SubGameSelections.selections).build()
                );
                
        // Uses the same action fragment and 24-type list as ActionButtonSelections, with fields
        // from ActionSelections. Here, though, onPress is nullable.
        List<CompiledSelection> __onPress = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), 
                new CompiledFragment.Builder("PinotAction", CollectionsKt.listOf("PinotPrePostPlayExitPlayerAction", "PinotEntityPlaybackAction", "PinotEntityAddToListAction", "PinotPageRefreshAction", "PinotPageUpdateAction", "PinotNavigateToMyListTabAction", "PinotNavigateToAppStoreAction", "PinotNavigateToAppStoreSheetAction", "PinotNavigateToNetflixAppAction", "PinotNavigateToDisplayPageAction", "PinotNavigateToEpisodesPageAction", "PinotNavigateToDeepLinkInsideAppAction", "PinotNavigateToFriendsAction", "PinotStartGameAction", "PinotResumeGameAction", "PinotGetMobileAppAction", "PinotNavigateToAchievementsAction", "PinotEntityAddToRemindersAction", "PinotScrollToSectionAction", "PinotExitPlayerAction", "PinotSendToMobileDeviceAction", "PinotEntityShareAction", "PinotMessagingNavigateToHomepageAction", "PinotMessagingNavigateToCollectionAction")).selections(ActionSelections.selections).build()
                );
                
        // Image subselection for the icon alias; only the typename Image matches it.
        List<CompiledSelection> __icon = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), 
                new CompiledFragment.Builder("Image", CollectionsKt.listOf("Image")).selections(ImageSelections.selections).build()
                );

        // The aliased "icon" artwork field, taking its image params from a query variable
        CompiledField.Builder __iconBuilder = new CompiledField.Builder("artwork", ImageType.type).alias("icon");
        // The variable is resolved by name when the operation runs, so the operation must declare
        // imageParamsForAppIcon for the icon artwork to get its params.
        List<CompiledSelection> __contextualArtwork = ArgumentFieldFactory.withArgument(
                new CompiledArgument("params", new CompiledVariable("imageParamsForAppIcon"), false),
                __iconBuilder,
                __icon
                );
                
        // contextualArtwork takes as its children the list returned by withArgument. That list
        // must therefore exist before this line runs.
        __fields = CollectionsKt.listOf(
                new CompiledField.Builder("unifiedEntity", UnifiedEntityType.type).selections(__unifiedEntity).build(), 
                new CompiledField.Builder("onPress", ActionType.type).selections(__onPress).build(), 
                new CompiledField.Builder("contextualArtwork", PinotContextualArtworkType.type).selections(__contextualArtwork).build()
        );
    }
}
