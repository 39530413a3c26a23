/*
 * Builds the compiled selection set for a player fragment that Apollo's runtime reads: a non-null
 * id, a nested public identity handle, and a profile icon that resolves to one of two concrete
 * types. Inner lists are built first in local variables because each outer builder takes the
 * finished inner list as its selections, so the statements must keep this order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledField.Builder;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIcon;
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentityType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleType;
import com.netflix.nfgsdk.internal.graphql.data.type.UrlScalarType;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class PlayerSelections {
   public static final List<? extends CompiledSelection> playerSelections ;

   static {
      List fullHandleSelections = CollectionsKt.listOf((new Builder("fullHandle", StringScalarType.type)).build());
      // Nests as publicIdentity { handle { fullHandle } }, and no level is wrapped in
      // CompiledNotNullType, so each may be null.
      List handleSelections = FieldFactory.withSelections(new Builder("handle", UPIHandleType.type), fullHandleSelections);
      CompiledField urlField = (new Builder("url", new CompiledNotNullType(UrlScalarType.type))).build();
      CompiledField messageField = (new Builder("message", new CompiledNotNullType(StringScalarType.type))).build();
      // __typename comes first so the parser can pick a branch: an NGPPlayer_ProfileIcon yields
      // its non-null url, and an NGPPlayer_ProfileIconUnavailableError yields its non-null
      // message.
      List profileIconSelections = CollectionsKt.listOf(new CompiledSelection[]{(new Builder("__typename", new CompiledNotNullType(StringScalarType.type))).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("NGPPlayer_ProfileIcon", CollectionsKt.listOf("NGPPlayer_ProfileIcon"))).selections(CollectionsKt.listOf(urlField)).build(), (new com.apollographql.apollo3.api.CompiledFragment.Builder("NGPPlayer_ProfileIconUnavailableError", CollectionsKt.listOf("NGPPlayer_ProfileIconUnavailableError"))).selections(CollectionsKt.listOf(messageField)).build()});
      // The profileIcon argument is a fixed input object with size SQUARE_320, so every query
      // using these selections requests that one size.
      playerSelections = CollectionsKt.listOf(new CompiledField[]{(new Builder("id", new CompiledNotNullType(IdType.type))).build(), (new Builder("publicIdentity", PublicIdentityType.type)).selections(handleSelections).build(), (new Builder("profileIcon", ProfileIcon.type)).arguments(CollectionsKt.listOf(new CompiledArgument("input", MapsKt.mapOf(TuplesKt.to("size", "SQUARE_320")), false))).selections(profileIconSelections).build()});
   }
}
