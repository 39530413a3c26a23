/*
 * Defines the compiled selection tree that Apollo's runtime uses to read a signup-mode response,
 * which arrives as one of five concrete types told apart by __typename. The static block first
 * builds leaf lists for each localized, input or consent field, then wraps them in one field list
 * per mode, and finally joins those under one inline fragment per mode in signupSelections. Leaf
 * contents come from the shared lists in ValueSelections, HtmlValueSelections,
 * InputFieldSelections and ConsentSelections. Each variable must exist before the list that takes
 * it, so the statements keep a strict inner-to-outer order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledField.Builder;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionActionConfigurationType;
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionConsentType;
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionTextInputConfigurationType;
import com.netflix.nfgsdk.internal.graphql.data.type.AccountType;
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedFormattedString;
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Compiled selections for the NGP signup mode fragment, one inline fragment per mode. */
public abstract class SignupSelections {
   /**
    * Typed as List<? extends CompiledSelection> because it mixes a plain __typename field with
    * CompiledFragment entries; it is assigned once, in the static block below.
    */
   public static final List<? extends CompiledSelection> signupSelections ;

   static {
      // A LocalizedString field resolves to one of nine concrete types, listed as the fragment's
      // possible types; when __typename matches one, for instance DlocString, the shared
      // ValueSelections are read, and a type outside the list leaves only __typename selected.
      // This nine-name list is repeated for every plain localized field below, so a schema change
      // must update each copy.
      List registrationTitle = CollectionsKt.listOf(new CompiledSelection[]{(new Builder("__typename", new CompiledNotNullType(StringScalarType.type))).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("LocalizedString", CollectionsKt.listOf(new String[]{"CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString"}))).selections(ValueSelections.selections).build()});
      // Identical in shape to the title list, but built as its own instance for the description
      // field.
      List registrationDescription = CollectionsKt.listOf(new CompiledSelection[]{(new Builder("__typename", new CompiledNotNullType(StringScalarType.type))).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("LocalizedString", CollectionsKt.listOf(new String[]{"CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString"}))).selections(ValueSelections.selections).build()});
      // Email and password both read InputFieldSelections.__root behind a single-type fragment, so
      // both inputs are read with the same fields.
      List registrationEmail = CollectionsKt.listOf(new CompiledSelection[]{(new Builder("__typename", new CompiledNotNullType(StringScalarType.type))).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("AcquisitionTextInputConfiguration", CollectionsKt.listOf("AcquisitionTextInputConfiguration"))).selections(InputFieldSelections.__root).build()});
      List registrationPassword = CollectionsKt.listOf(new CompiledSelection[]{(new Builder("__typename", new CompiledNotNullType(StringScalarType.type))).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("AcquisitionTextInputConfiguration", CollectionsKt.listOf("AcquisitionTextInputConfiguration"))).selections(InputFieldSelections.__root).build()});
      // Each element of the consents list is read through ConsentSelections once its __typename is
      // AcquisitionConsent.
      List registrationConsents = CollectionsKt.listOf(new CompiledSelection[]{(new Builder("__typename", new CompiledNotNullType(StringScalarType.type))).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("AcquisitionConsent", CollectionsKt.listOf("AcquisitionConsent"))).selections(ConsentSelections.selections).build()});
      List submitLabel = CollectionsKt.listOf(new CompiledSelection[]{(new Builder("__typename", new CompiledNotNullType(StringScalarType.type))).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("LocalizedString", CollectionsKt.listOf(new String[]{"CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString"}))).selections(ValueSelections.selections).build()});
      // submit sits one level deeper than other copy: the action configuration is read only for
      // its label, which in turn goes through the localized-string fragment.
      List registrationSubmit = CollectionsKt.listOf((new Builder("label", LocalizedStringType.type)).selections(submitLabel).build());
      // Each footer line is a non-null LocalizedString read through the same nine-type fragment as
      // the title.
      List registrationFooterLines = CollectionsKt.listOf(new CompiledSelection[]{(new Builder("__typename", new CompiledNotNullType(StringScalarType.type))).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("LocalizedString", CollectionsKt.listOf(new String[]{"CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString"}))).selections(ValueSelections.selections).build()});
      // Registration mode reads eight fields; consents and footerLines are nullable lists whose
      // elements are non-null, and privacyStatementURL is a bare nullable string with no
      // sub-selections.
      List registrationMode = CollectionsKt.listOf(new CompiledField[]{(new Builder("title", LocalizedStringType.type)).selections(registrationTitle).build(), (new Builder("description", LocalizedStringType.type)).selections(registrationDescription).build(), (new Builder("email", AcquisitionTextInputConfigurationType.type)).selections(registrationEmail).build(), (new Builder("password", AcquisitionTextInputConfigurationType.type)).selections(registrationPassword).build(), (new Builder("consents", new CompiledListType(new CompiledNotNullType(AcquisitionConsentType.type)))).selections(registrationConsents).build(), (new Builder("submit", AcquisitionActionConfigurationType.type)).selections(registrationSubmit).build(), (new Builder("privacyStatementURL", StringScalarType.type)).build(), (new Builder("footerLines", new CompiledListType(new CompiledNotNullType(LocalizedStringType.type)))).selections(registrationFooterLines).build()});
      // The order-confirm title uses the same nine-type string fragment as every other plain
      // title.
      List orderConfirmTitle = CollectionsKt.listOf(new CompiledSelection[]{(new Builder("__typename", new CompiledNotNullType(StringScalarType.type))).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("LocalizedString", CollectionsKt.listOf(new String[]{"CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString"}))).selections(ValueSelections.selections).build()});
      // Order-confirm mode reads only a title; its selection list comes from
      // FieldFactory.withSelections rather than a direct listOf.
      List orderConfirmMode = FieldFactory.withSelections(new Builder("title", LocalizedStringType.type), orderConfirmTitle);
      // ownerGuid is a non-null ID, while isNonMember is a nullable boolean, so code reading it
      // must allow for an absent value.
      List account = CollectionsKt.listOf(new CompiledField[]{(new Builder("ownerGuid", new CompiledNotNullType(IdType.type))).build(), (new Builder("isNonMember", BooleanScalarType.type)).build()});
      // Membership-active mode selects a single account object, and this is the only object-valued
      // field in the tree typed non-null.
      List membershipActiveMode = FieldFactory.withSelections(new Builder("account", new CompiledNotNullType(AccountType.type)), account);
      // The returning-account title uses the plain string fragment, while its description, built
      // next, uses the formatted one.
      List returningTitle = CollectionsKt.listOf(new CompiledSelection[]{(new Builder("__typename", new CompiledNotNullType(StringScalarType.type))).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("LocalizedString", CollectionsKt.listOf(new String[]{"CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString"}))).selections(ValueSelections.selections).build()});
      // Descriptions in the returning and confirm modes use LocalizedFormattedString, whose three
      // possible types read HtmlValueSelections instead of the plain value fields.
      List returningDescription = CollectionsKt.listOf(new CompiledSelection[]{(new Builder("__typename", new CompiledNotNullType(StringScalarType.type))).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("LocalizedFormattedString", CollectionsKt.listOf(new String[]{"CLCSLegacyMessagingFormattedCopy", "GrowthLocalizedFormattedString", "ObelixFormattedString"}))).selections(HtmlValueSelections.selections).build()});
      List continueLabel = CollectionsKt.listOf(new CompiledSelection[]{(new Builder("__typename", new CompiledNotNullType(StringScalarType.type))).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("LocalizedString", CollectionsKt.listOf(new String[]{"CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString"}))).selections(ValueSelections.selections).build()});
      // continue is an action read only for its label, mirroring submit in registration mode.
      List returningContinue = FieldFactory.withSelections(new Builder("label", LocalizedStringType.type), continueLabel);
      // Returning-account mode reads a title, a formatted description and the continue action.
      List returningAccountMode = CollectionsKt.listOf(new CompiledField[]{(new Builder("title", LocalizedStringType.type)).selections(returningTitle).build(), (new Builder("description", LocalizedFormattedString.type)).selections(returningDescription).build(), (new Builder("continue", AcquisitionActionConfigurationType.type)).selections(returningContinue).build()});
      List confirmTitle = CollectionsKt.listOf(new CompiledSelection[]{(new Builder("__typename", new CompiledNotNullType(StringScalarType.type))).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("LocalizedString", CollectionsKt.listOf(new String[]{"CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString"}))).selections(ValueSelections.selections).build()});
      List confirmDescription = CollectionsKt.listOf(new CompiledSelection[]{(new Builder("__typename", new CompiledNotNullType(StringScalarType.type))).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("LocalizedFormattedString", CollectionsKt.listOf(new String[]{"CLCSLegacyMessagingFormattedCopy", "GrowthLocalizedFormattedString", "ObelixFormattedString"}))).selections(HtmlValueSelections.selections).build()});
      // The disclaimer is plain localized copy, not formatted, so it goes through ValueSelections.
      List confirmDisclaimer = CollectionsKt.listOf(new CompiledSelection[]{(new Builder("__typename", new CompiledNotNullType(StringScalarType.type))).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("LocalizedString", CollectionsKt.listOf(new String[]{"CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString"}))).selections(ValueSelections.selections).build()});
      // primaryConsent is a single nullable consent, while consents below is a list; both read
      // ConsentSelections through the same AcquisitionConsent fragment.
      List confirmPrimaryConsent = CollectionsKt.listOf(new CompiledSelection[]{(new Builder("__typename", new CompiledNotNullType(StringScalarType.type))).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("AcquisitionConsent", CollectionsKt.listOf("AcquisitionConsent"))).selections(ConsentSelections.selections).build()});
      List confirmConsents = CollectionsKt.listOf(new CompiledSelection[]{(new Builder("__typename", new CompiledNotNullType(StringScalarType.type))).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("AcquisitionConsent", CollectionsKt.listOf("AcquisitionConsent"))).selections(ConsentSelections.selections).build()});
      List confirmFooterLines = CollectionsKt.listOf(new CompiledSelection[]{(new Builder("__typename", new CompiledNotNullType(StringScalarType.type))).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("LocalizedString", CollectionsKt.listOf(new String[]{"CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString"}))).selections(ValueSelections.selections).build()});
      List acceptLabel = CollectionsKt.listOf(new CompiledSelection[]{(new Builder("__typename", new CompiledNotNullType(StringScalarType.type))).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("LocalizedString", CollectionsKt.listOf(new String[]{"CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString"}))).selections(ValueSelections.selections).build()});
      // accept reads only its label, like submit and continue.
      List confirmAccept = FieldFactory.withSelections(new Builder("label", LocalizedStringType.type), acceptLabel);
      // Account-confirm mode reads nine fields; unlike registration mode its description is a
      // formatted string, and it adds disclaimer, primaryConsent, termsOfUseURL and the accept
      // action.
      List accountConfirmMode = CollectionsKt.listOf(new CompiledField[]{(new Builder("title", LocalizedStringType.type)).selections(confirmTitle).build(), (new Builder("description", LocalizedFormattedString.type)).selections(confirmDescription).build(), (new Builder("disclaimer", LocalizedStringType.type)).selections(confirmDisclaimer).build(), (new Builder("primaryConsent", AcquisitionConsentType.type)).selections(confirmPrimaryConsent).build(), (new Builder("consents", new CompiledListType(new CompiledNotNullType(AcquisitionConsentType.type)))).selections(confirmConsents).build(), (new Builder("termsOfUseURL", StringScalarType.type)).build(), (new Builder("privacyStatementURL", StringScalarType.type)).build(), (new Builder("footerLines", new CompiledListType(new CompiledNotNullType(LocalizedStringType.type)))).selections(confirmFooterLines).build(), (new Builder("accept", AcquisitionActionConfigurationType.type)).selections(confirmAccept).build()});
      // __typename decides which of the five fragments applies, and each fragment lists only its
      // own type name. A response typed NGPSignupMembershipActiveMode therefore reads just the
      // account fields and skips the other four, while an unlisted type yields only __typename.
      signupSelections = CollectionsKt.listOf(new CompiledSelection[]{(new Builder("__typename", new CompiledNotNullType(StringScalarType.type))).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("NGPSignupRegistrationMode", CollectionsKt.listOf("NGPSignupRegistrationMode"))).selections(registrationMode).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("NGPSignupOrderConfirmMode", CollectionsKt.listOf("NGPSignupOrderConfirmMode"))).selections(orderConfirmMode).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("NGPSignupMembershipActiveMode", CollectionsKt.listOf("NGPSignupMembershipActiveMode"))).selections(membershipActiveMode).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("NGPSignupReturningAccountMode", CollectionsKt.listOf("NGPSignupReturningAccountMode"))).selections(returningAccountMode).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("NGPSignupAccountConfirmMode", CollectionsKt.listOf("NGPSignupAccountConfirmMode"))).selections(accountConfirmMode).build()});
   }
}
