/*
 * Describes the fields read for a profile: identifiers, flags, language, an icon image sized by
 * the profileIconSize variable, a public identity handle, the public identity configuration and
 * game language settings. The configuration is a two-level union, and each level picks its
 * fragment by __typename. The outer type is either UPIConfiguration or FeatureUnavailable. Inside
 * UPIConfiguration, the handleConfiguration field is either UPIHandleConfiguration or
 * FeatureConfigurationUnavailable. All nested lists are built innermost first in the static block,
 * and the public list is assigned last.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.ImageType;
import com.netflix.nfgsdk.internal.graphql.data.type.IntType;
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayerType;
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIcon;
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentityType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.UPIConfigurationOutcomeType;
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleConfigurationOutcome;
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ProfileSelections {
    public static final List<? extends CompiledSelection> selections ;
    static {
        // The icon image reads only url, unlike the key-and-url image lists in sibling classes.
        List imageSelections = CollectionsKt.listOf(
                new CompiledField.Builder("url",
                        StringScalarType.type).build()
        );

        // size comes from the profileIconSize variable, so any operation using these selections
        // has to define it. The argument, the unbuilt image builder and the url list go to
        // ArgumentFieldFactory.create, and its result becomes the icon field's selections.
        List iconSelections = ArgumentFieldFactory.create(
                new CompiledArgument("size",
                        new CompiledVariable("profileIconSize"), false
                ), new CompiledField.Builder("image",
                        ImageType.type), imageSelections
        );

        List handleFullHandleField = CollectionsKt.listOf(
                new CompiledField.Builder("fullHandle",
                        StringScalarType.type).build()
        );

        // The unbuilt handle builder and its fullHandle list go to FieldFactory.create, and the
        // result serves as publicIdentity's selections.
        List handleSelections = FieldFactory.create(new CompiledField.Builder("handle",
                UPIHandleType.type), handleFullHandleField
        );

        // The length bounds and the pattern are nullable; only isHandleRequired is non-null.
        List handleConfigurationFields = CollectionsKt.listOf(
                new CompiledField[] {
                        new CompiledField.Builder("handleMinLength",
                                IntType.type).build(),
                        new CompiledField.Builder("handleMaxLength",
                                IntType.type).build(),
                        new CompiledField.Builder("handlePattern",
                                StringScalarType.type).build(),
                        new CompiledField.Builder("isHandleRequired",
                                new CompiledNotNullType(BooleanScalarType.type)).build()
                }
        );

        // Both unavailable branches read a single nullable reason string, kept in separate lists:
        // this one for the inner union and upiOutcomeFields for the outer one.
        List featureUnavailableField = CollectionsKt.listOf(
                new CompiledField.Builder("reason",
                        StringScalarType.type).build()
        );

        // Inner union: for example, a __typename of FeatureConfigurationUnavailable yields only
        // reason, while UPIHandleConfiguration yields the four handle settings.
        List handleConfiguration = CollectionsKt.listOf(
                new CompiledSelection[] {
                        new CompiledField.Builder(
                                "__typename",
                                new CompiledNotNullType(StringScalarType.type)
                        ).build(),
                        new CompiledFragment.Builder("UPIHandleConfiguration",
                                CollectionsKt.listOf(
                                        "UPIHandleConfiguration"
                                )
                        ).selections(handleConfigurationFields).build(),
                        new CompiledFragment.Builder("FeatureConfigurationUnavailable",
                                CollectionsKt.listOf(
                                        "FeatureConfigurationUnavailable"
                                )
                        ).selections(featureUnavailableField).build()
                }
        );

        // Wraps the inner union in the handleConfiguration field via FieldFactory.create, and the
        // result becomes the UPIConfiguration fragment's selection set.
        List handleConfigurationOutcome = FieldFactory.create(new CompiledField.Builder("handleConfiguration",
                UPIHandleConfigurationOutcome.type), handleConfiguration
        );

        List upiOutcomeFields = CollectionsKt.listOf(
                new CompiledField.Builder("reason",
                        StringScalarType.type).build()
        );

        // Outer union for publicIdentityConfiguration. The UPIConfiguration branch contains the
        // inner union, so the handle settings are read only when both levels' __typename values
        // match.
        List upiConfigurationOutcomeType = CollectionsKt.listOf(
                new CompiledSelection[] {
                        new CompiledField.Builder("__typename",
                                new CompiledNotNullType(StringScalarType.type)).build(),
                        new CompiledFragment.Builder("UPIConfiguration",
                                CollectionsKt.listOf(
                                        "UPIConfiguration"
                                )
                        ).selections(handleConfigurationOutcome).build(),
                        new CompiledFragment.Builder("FeatureUnavailable",
                                CollectionsKt.listOf(
                                        "FeatureUnavailable"
                                )
                        ).selections(upiOutcomeFields).build()
                }
        );

        // Both game language fields are non-null strings.
        List ngpPlayerFields = CollectionsKt.listOf(
                new CompiledField[] {
                        new CompiledField.Builder("preferredLanguageForGame",
                                new CompiledNotNullType(StringScalarType.type)).build(),
                        new CompiledField.Builder("defaultLanguageForGame",
                                new CompiledNotNullType(StringScalarType.type)).build()
                }
        );

        // Only guid and userId are non-null at this level; the other nine fields may be null,
        // including the four object fields whose sub-selections were built above.
        selections = CollectionsKt.listOf(new CompiledField[] {
                new CompiledField.Builder("guid",
                        new CompiledNotNullType(IdType.type)).build(),
                new CompiledField.Builder("userId",
                        new CompiledNotNullType(IdType.type)).build(),
                new CompiledField.Builder("name",
                        StringScalarType.type).build(),
                new CompiledField.Builder("isAccountOwner",
                        BooleanScalarType.type).build(),
                new CompiledField.Builder("isKids",
                        BooleanScalarType.type).build(),
                new CompiledField.Builder("isPinLocked",
                        BooleanScalarType.type).build(),
                new CompiledField.Builder("primaryLanguage",
                        StringScalarType.type).build(),
                new CompiledField.Builder("icon",
                        ProfileIcon.type).selections(iconSelections).build(),
                new CompiledField.Builder("publicIdentity",
                        PublicIdentityType.type).selections(handleSelections).build(),
                new CompiledField.Builder("publicIdentityConfiguration",
                        UPIConfigurationOutcomeType.type).selections(upiConfigurationOutcomeType).build(),
                new CompiledField.Builder("ngpPlayer",
                        NgpPlayerType.type).selections(ngpPlayerFields).build()
        });
    }
}
