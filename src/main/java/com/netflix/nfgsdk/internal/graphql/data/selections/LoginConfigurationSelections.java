/*
 * Describes, as Apollo compiled selections, a query that fetches login configuration and a list of
 * countries as two root fields with no arguments. Unlike the other result selections here, it uses
 * no __typename or fragments, so each field is read by name at a fixed path. The nested objects
 * group reCAPTCHA settings, length and pattern constraints for the login id and password, a signup
 * flag, and each country's phone prefix, code and localized name.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionLoginConfigurationType;
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaConfigurationType;
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.ConsumerCountryType;
import com.netflix.nfgsdk.internal.graphql.data.type.FieldConstraintsType;
import com.netflix.nfgsdk.internal.graphql.data.type.IntType;
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Abstract holder; only the static list below is used.
 */
public abstract class LoginConfigurationSelections {
    /**
     * ngpLoginConfiguration is itself nullable, but when it is present its flowKey must be
     * non-null. recaptchaConfiguration, when present, must carry a non-null siteKey and timeoutMs.
     * userLoginId and password select the same three nullable constraint fields, so a missing
     * minLength or validationPattern arrives as null instead of failing. countries is a nullable
     * list whose elements are non-null; within each element only code is required, and the
     * localized name is reached through name.value.
     */
    public static final List<CompiledSelection> selections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("ngpLoginConfiguration", AcquisitionLoginConfigurationType.type).selections(CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("flowKey", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledField.Builder("recaptchaConfiguration", AcquisitionRecaptchaConfigurationType.type).selections(CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("siteKey", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledField.Builder("timeoutMs", new CompiledNotNullType(IntType.type)).build()})).build(), new CompiledField.Builder("userLoginId", FieldConstraintsType.type).selections(CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("minLength", IntType.type).build(), new CompiledField.Builder("maxLength", IntType.type).build(), new CompiledField.Builder("validationPattern", StringScalarType.type).build()})).build(), new CompiledField.Builder("password", FieldConstraintsType.type).selections(CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("minLength", IntType.type).build(), new CompiledField.Builder("maxLength", IntType.type).build(), new CompiledField.Builder("validationPattern", StringScalarType.type).build()})).build(), new CompiledField.Builder("supportsSignup", BooleanScalarType.type).build()})).build(), new CompiledField.Builder("countries", new CompiledListType(new CompiledNotNullType(ConsumerCountryType.type))).selections(CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("phoneCodePrefix", StringScalarType.type).build(), new CompiledField.Builder("code", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledField.Builder("name", LocalizedStringType.type).selections(CollectionsKt.listOf(new CompiledField.Builder("value", StringScalarType.type).build())).build()})).build()});
}
