/*
 * Builds the static selection tree for the registerPushConsent field, a non-null response that
 * reads a nullable list of infos, each with a nullable success boolean. The "register" argument is
 * an input object whose nested pushDeviceInfo entry mixes operation variables with one fixed
 * value. The selections are built from the innermost field outward and stored once in selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ArgumentFieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.PushDeviceInfoOutputType;
import com.netflix.nfgsdk.internal.graphql.data.type.RegisterPushConsentResponseType;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/** Compiled selections of the registerPushConsent mutation. */
public abstract class RegisterPushConsentSelections {
  public static final List<? extends CompiledSelection> selections ;

  static {
    CustomScalarType successType = BooleanScalarType.type;
    List infoSelections = CollectionsKt.listOf(new CompiledField.Builder("success", successType).build());
    // Neither the infos list nor its elements carry a non-null wrapper, so this shape permits both
    // a null list and null entries.
    CompiledListType infosType = new CompiledListType(PushDeviceInfoOutputType.type);
    List responseSelections = FieldFactory.withSelections(new CompiledField.Builder("infos",
        infosType), infoSelections);
    CompiledNotNullType responseType = new CompiledNotNullType(RegisterPushConsentResponseType.type);
    CompiledField.Builder builder = new CompiledField.Builder("registerPushConsent", responseType);
    // osType is the literal "ANDROID" rather than a variable, so every request sends it; the
    // appVersion variable feeds both appVersion and uiVersion, so those two always carry the same
    // value.
    Map register = MapsKt.mapOf(TuplesKt.to("pushDeviceInfo",
        MapsKt.mapOf(TuplesKt.to("deviceToken", new CompiledVariable("pushDeviceToken")),
            TuplesKt.to("osType", "ANDROID"), TuplesKt.to("appVersion", new CompiledVariable("appVersion")),
            TuplesKt.to("uiVersion", new CompiledVariable("appVersion")))));
    // ArgumentFieldFactory.withArgument combines the "register" argument, the root builder and the
    // infos selections into the published list.
    selections = ArgumentFieldFactory.withArgument(new CompiledArgument("register", register, false), builder, responseSelections);
  }
}
