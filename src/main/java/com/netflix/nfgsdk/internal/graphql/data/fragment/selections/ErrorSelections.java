/*
 * Describes the fields read from a signup flow response: a non-null flowKey, a polymorphic mode
 * and an optional error that holds a reason and an alert. Nested lists are built bottom-up in the
 * static block: the localized-string leaves first, then the alert, then the error, then the top
 * level. This order is needed because each builder receives a finished list, and the public field
 * is assigned last. Every piece of localized text uses the same pattern: __typename plus a
 * LocalizedString fragment that reuses ValueSelections.selections. The mode field reuses
 * SignupSelections.signupSelections, so the lists of both those classes are read while this class
 * initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.AlertReason;
import com.netflix.nfgsdk.internal.graphql.data.type.AlertType;
import com.netflix.nfgsdk.internal.graphql.data.type.DismissActionType;
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorType2;
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType;
import com.netflix.nfgsdk.internal.graphql.data.type.SignupModeType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ErrorSelections {

    public static final List<? extends CompiledSelection> selections ;

    static {
        // Selections for mode: __typename followed by one NGPSignupMode fragment whose five
        // possible types are the concrete signup modes, so any of those five __typename values
        // brings in the shared signup fields.
        List signupMode = CollectionsKt.listOf(
                new CompiledSelection[] {
                        new CompiledField.Builder("__typename",
                                new CompiledNotNullType(StringScalarType.type)).build(),
                        new CompiledFragment.Builder("NGPSignupMode",
                                CollectionsKt.listOf(
                                        "NGPSignupRegistrationMode",
                                        "NGPSignupOrderConfirmMode",
                                        "NGPSignupReturningAccountMode",
                                        "NGPSignupMembershipActiveMode",
                                        "NGPSignupAccountConfirmMode"
                                )
                        ).selections(SignupSelections.signupSelections).build()
                }
        );

        // The alert's title field uses this list, not a field named typeName. An object of any of
        // the nine listed string types is read through ValueSelections.selections; for example,
        // __typename DlocString matches, while a name outside these nine doesn't match the
        // fragment.
        List typeName = CollectionsKt.listOf(
                new CompiledSelection[] {
                        new CompiledField.Builder("__typename",
                                new CompiledNotNullType(StringScalarType.type)).build(),
                        new CompiledFragment.Builder("LocalizedString",
                                CollectionsKt.listOf(
                                        "CLCSLegacyMessagingCopy",
                                        "DlocNGPString",
                                        "DlocString",
                                        "GrowthLocalizedString",
                                        "LocalizedLocaleString",
                                        "NGPLocalizedString",
                                        "ObelixString",
                                        "OctoberSkyCountryName",
                                        "PulseLocalString"
                                )
                        ).selections(ValueSelections.selections).build()
                }
        );

        // This list goes to the alert's message field; its contents are identical to the previous
        // list, element for element.
        List title = CollectionsKt.listOf(
                new CompiledSelection[]{
                        new CompiledField.Builder("__typename",
                                new CompiledNotNullType(StringScalarType.type)).build(),
                        new CompiledFragment.Builder("LocalizedString",
                                CollectionsKt.listOf(
                                        "CLCSLegacyMessagingCopy",
                                        "DlocNGPString",
                                        "DlocString",
                                        "GrowthLocalizedString",
                                        "LocalizedLocaleString",
                                        "NGPLocalizedString",
                                        "ObelixString",
                                        "OctoberSkyCountryName",
                                        "PulseLocalString"
                                )
                        ).selections(ValueSelections.selections).build()
                }
        );

        // Passes the unbuilt label builder and the localized-string selections to
        // FieldFactory.create, whereas secondaryAction below builds the same label field inline.
        // Both results become sub-selections of a field typed DismissActionType.
        List dismissAction = FieldFactory.create(
                new CompiledField.Builder("label",
                        LocalizedStringType.type), CollectionsKt.listOf(
                        new CompiledSelection[]{
                                new CompiledField.Builder("__typename",
                                        new CompiledNotNullType(StringScalarType.type)).build(),
                                new CompiledFragment.Builder("LocalizedString",
                                        CollectionsKt.listOf(
                                                "CLCSLegacyMessagingCopy",
                                                "DlocNGPString",
                                                "DlocString",
                                                "GrowthLocalizedString",
                                                "LocalizedLocaleString",
                                                "NGPLocalizedString",
                                                "ObelixString",
                                                "OctoberSkyCountryName",
                                                "PulseLocalString"
                                        )
                                ).selections(ValueSelections.selections).build()
                        }
                )
        );

        // A one-element list that holds a finished label field with the localized-string
        // selections attached.
        List secondaryAction = CollectionsKt.listOf(
                new CompiledField.Builder("label",
                        LocalizedStringType.type).selections(CollectionsKt.listOf(
                                new CompiledSelection[]{
                                        new CompiledField.Builder("__typename",
                                                new CompiledNotNullType(StringScalarType.type)).build(),
                                        new CompiledFragment.Builder("LocalizedString",
                                                CollectionsKt.listOf(
                                                        "CLCSLegacyMessagingCopy",
                                                        "DlocNGPString",
                                                        "DlocString",
                                                        "GrowthLocalizedString",
                                                        "LocalizedLocaleString",
                                                        "NGPLocalizedString",
                                                        "ObelixString",
                                                        "OctoberSkyCountryName",
                                                        "PulseLocalString"
                                                )
                                        ).selections(ValueSelections.selections).build()
                                }
                        )
                ).build()
        );

        // Only title, message, dismissAction and secondaryAction carry sub-selections, and
        // errorCode is a plain string. All five fields are nullable because none is wrapped in
        // CompiledNotNullType.
        List alert = CollectionsKt.listOf(
                new CompiledField[] {
                        new CompiledField.Builder("title",
                                LocalizedStringType.type).selections(typeName).build(),
                        new CompiledField.Builder("message",
                                LocalizedStringType.type).selections(title).build(),
                        new CompiledField.Builder("errorCode",
                                StringScalarType.type).build(),
                        new CompiledField.Builder("dismissAction",
                                DismissActionType.type).selections(dismissAction).build(),
                        new CompiledField.Builder("secondaryAction",
                                DismissActionType.type).selections(secondaryAction).build()
                }
        );

        // reason is non-null and takes its type from AlertReason's companion getType(), unlike the
        // static type fields used elsewhere; alert is nullable and uses the list above.
        List error = CollectionsKt.listOf(
                new CompiledField[] {
                        new CompiledField.Builder("reason",
                                new CompiledNotNullType(AlertReason.Companion.getType())).build(),
                        new CompiledField.Builder("alert",
                                AlertType.type).selections(alert).build()
                }
        );

        // flowKey and mode are non-null and error is nullable; the entries appear in the list in
        // this order.
        selections = CollectionsKt.listOf(
                new CompiledField[] {
                        new CompiledField.Builder("flowKey",
                                new CompiledNotNullType(StringScalarType.type)).build(),
                        new CompiledField.Builder("mode",
                                new CompiledNotNullType(SignupModeType.type)).selections(signupMode).build(),
                        new CompiledField.Builder("error",
                                ErrorType2.type).selections(error).build()
                }
        );
    }

}
