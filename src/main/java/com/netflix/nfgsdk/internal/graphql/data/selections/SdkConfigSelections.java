/*
 * Builds the selection tree for ngpSdkConfig, a non-null configuration object read with a params
 * argument. It first creates the child list for each nested object, then one list of top-level
 * fields that references those lists. The nested objects are Android SDK flags, app quality
 * tracking sample percentages, feature entitlements, and player gate settings with an age range;
 * the remaining fields are leaves with no children. Every list is local to the static block, and
 * only the finished result is published in the public field.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ArgumentFieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.type.EntitlementType;
import com.netflix.nfgsdk.internal.graphql.data.type.FeatureEntitlementsType;
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAgeGateType;
import com.netflix.nfgsdk.internal.graphql.data.type.NamespaceType;
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerGateConfigType;
import com.netflix.nfgsdk.internal.graphql.data.type.GateLocationType;
import com.netflix.nfgsdk.internal.graphql.data.type.SocialExperienceType;
import com.netflix.nfgsdk.internal.graphql.data.type.HomeExperienceType;
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarTypeProvider;
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPostLoginNavigation;
import com.netflix.nfgsdk.internal.graphql.data.type.CustomScalarTypeProvider;
import com.netflix.nfgsdk.internal.graphql.data.type.IntType;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAndroidSdkConfig;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.NgpAppQoeTrackingConfigType;
import com.netflix.nfgsdk.internal.graphql.data.type.NgpSdkConfigType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Compiled selections of the ngpSdkConfig query. */
public abstract class SdkConfigSelections {
    public static final List<? extends CompiledSelection> sdkConfigSelections ;

    static {
        // The Boolean provider is reused for every flag below. Its customScalarType() result is
        // never wrapped in CompiledNotNullType here, so each flag may be null in the response.
        BooleanScalarTypeProvider booleanType = BooleanScalarType.Companion;
        // Three nullable flags, plus ssoRevokedAppPackages, a nullable list whose String entries
        // may also be null.
        List androidSdkConfigSelections = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("isDeviceIdTokenDisabled", booleanType.customScalarType()).build(),
                new CompiledField.Builder("isSharedLogoutDisabled", booleanType.customScalarType()).build(),
                new CompiledField.Builder("isSsoDisabled", booleanType.customScalarType()).build(),
                new CompiledField.Builder("ssoRevokedAppPackages",
                        new CompiledListType(StringScalarType.type)).build()});
        // The Int provider serves both the non-null sampling percentages and the nullable gate
        // values further down.
        IntType.CustomScalarTypeProvider intType = IntType.Companion;
        // All six sample percentages are declared non-null Int. The selection itself puts no range
        // on them.
        List appQoeConfigSelections = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("navigationLevelTrackingSamplePercentage",
                        new CompiledNotNullType(intType.getType())).build(),
                new CompiledField.Builder("cpuTrackingSamplePercentage", new CompiledNotNullType(intType.getType())).build(),
                new CompiledField.Builder("batteryTrackingSamplePercentage", new CompiledNotNullType(intType.getType())).build(),
                new CompiledField.Builder("memoryTrackingSamplePercentage", new CompiledNotNullType(intType.getType())).build(),
                new CompiledField.Builder("fpsPerfTrackingSamplePercentage", new CompiledNotNullType(intType.getType())).build(),
                new CompiledField.Builder("networkPerfTrackingSamplePercentage", new CompiledNotNullType(intType.getType()))
                        .build()});
        // Each entitlement reads a nullable namespace, typed through NamespaceType's companion,
        // and a nullable enabled flag.
        List entitlementSelections = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("namespace", NamespaceType.Companion.getType()).build(),
                new CompiledField.Builder("enabled", booleanType.customScalarType()).build()});
        // The entitlement rows become the children of an entitlements field typed as a nullable
        // list of non-null entries. The list returned here is later used as the children of
        // ngpFeatureEntitlements.
        List featureEntitlementsSelections = FieldFactory.withSelections(new CompiledField.Builder("entitlements",
                new CompiledListType(new CompiledNotNullType(EntitlementType.type))), entitlementSelections);
        // Both age bounds are nullable Ints, so either end of the allowed range may be absent.
        List playerAgeGateSelections = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("minimumAllowedAgeYears", intType.getType()).build(),
                new CompiledField.Builder("maximumAllowedAgeYears", intType.getType()).build()});
        // gateLocations is a nullable list of non-null entries, and maximumGateFailures is a
        // nullable Int. playerAgeGate takes the age-bound list above as its children.
        List playerGateConfigSelections = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("gateLocations",
                        new CompiledListType(new CompiledNotNullType(GateLocationType.Companion.getType()))).build(),
                new CompiledField.Builder("maximumGateFailures", intType.getType()).build(),
                new CompiledField.Builder("playerAgeGate", PlayerAgeGateType.type)
                        .selections(playerAgeGateSelections).build()});
        // Fields built with selections(...) are objects that need one of the child lists above, so
        // those lists must exist before this statement. The other fields are leaves, and
        // ngpHomeExperience and ngpSocialExperience select nothing beneath them.
        List sdkConfigFieldSelections = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("androidSdkConfig", NGPAndroidSdkConfig.type)
                        .selections(androidSdkConfigSelections).build(),
                new CompiledField.Builder("appQoeConfig", NgpAppQoeTrackingConfigType.type)
                        .selections(appQoeConfigSelections).build(),
                new CompiledField.Builder("ngpHomeExperience", HomeExperienceType.type).build(),
                new CompiledField.Builder("ngpPostLoginNavigation", NgpPostLoginNavigation.Companion.getType()).build(),
                new CompiledField.Builder("isRemoteDebugLoggerEnabled", booleanType.customScalarType()).build(),
                new CompiledField.Builder("isPlayerAttributionEnabled", booleanType.customScalarType()).build(),
                new CompiledField.Builder("isLegacyGamerProfileIdSupported", booleanType.customScalarType()).build(),
                new CompiledField.Builder("isLegacyGamerAccessTokenSupported", booleanType.customScalarType()).build(),
                new CompiledField.Builder("ngpFeatureEntitlements", FeatureEntitlementsType.type)
                        .selections(featureEntitlementsSelections).build(),
                new CompiledField.Builder("ngpSocialExperience", SocialExperienceType.type).build(),
                new CompiledField.Builder("ngpPlayerGateConfig", PlayerGateConfigType.type)
                        .selections(playerGateConfigSelections).build()});
        // The config object itself is wrapped in CompiledNotNullType, so the response may not
        // carry null for it.
        CompiledField.Builder builder = new CompiledField.Builder("ngpSdkConfig",
                new CompiledNotNullType(NgpSdkConfigType.type));
        // The params argument is filled from the operation variable with the same name.
        sdkConfigSelections = ArgumentFieldFactory.withArgument(new CompiledArgument("params",
                new CompiledVariable("params"), false), builder, sdkConfigFieldSelections);
    }
}
