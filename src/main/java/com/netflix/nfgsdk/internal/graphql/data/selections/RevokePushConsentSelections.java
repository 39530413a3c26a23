/*
 * Builds the static selection tree for the revokePushConsent field, with the same result shape as
 * the register counterpart: a non-null response holding a nullable infos list whose entries read a
 * success boolean. It differs only in the argument, a flat "revoke" object built from one variable
 * and one fixed value, and the result is stored once in selections.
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
import com.netflix.nfgsdk.internal.graphql.data.type.RevokePushConsentResponseType;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/** Compiled selections of the revokePushConsent mutation. */
public abstract class RevokePushConsentSelections {
  public static final List<? extends CompiledSelection> selections ;

  static {
    // success is read as a nullable boolean scalar.
    CustomScalarType successType = BooleanScalarType.type;
    List infoSelections = CollectionsKt.listOf(new CompiledField.Builder("success", successType).build());
    CompiledListType infosType = new CompiledListType(PushDeviceInfoOutputType.type);
    List responseSelections = FieldFactory.withSelections(new CompiledField.Builder("infos",
        infosType), infoSelections);
    CompiledNotNullType responseType = new CompiledNotNullType(RevokePushConsentResponseType.type);
    CompiledField.Builder builder = new CompiledField.Builder("revokePushConsent", responseType);
    // Flat map, unlike the nested pushDeviceInfo used for registering: the key here is token (not
    // deviceToken), fed from the pushDeviceToken variable, osType is fixed to "ANDROID", and no
    // app version is sent.
    Map revoke = MapsKt.mapOf(TuplesKt.to("token", new CompiledVariable("pushDeviceToken")),
        TuplesKt.to("osType", "ANDROID"));
    // The "revoke" argument, the root builder and the infos selections go through
    // ArgumentFieldFactory.withArgument to form the published list.
    selections = ArgumentFieldFactory.withArgument(new CompiledArgument("revoke", revoke, false), builder, responseSelections);
  }
}
