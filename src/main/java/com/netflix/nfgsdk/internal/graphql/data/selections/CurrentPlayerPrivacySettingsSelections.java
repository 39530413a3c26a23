/*
 * Builds the nested path ngpCurrentPlayer → privacySettings → settings → {id, scope}, starting at
 * the innermost level and wrapping each level around the list built before it. Only the top field
 * and the settings list and its entries may be null. privacySettings is non-null, and each setting
 * has a non-null id and scope.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentPlayerType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayerPrivacySettingType;
import com.netflix.nfgsdk.internal.graphql.data.type.ScopeType;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacySettingsType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Compiled selections of the ngpCurrentPlayer privacy settings query. */
public abstract class CurrentPlayerPrivacySettingsSelections {
    public static final List<? extends CompiledSelection> currentPlayerSelections ;

    static {
        // Leaf fields of one setting. The scope field uses the type supplied by ScopeType's
        // companion.
        List settingSelections = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("id", new CompiledNotNullType(IdType.type)).build(),
                new CompiledField.Builder("scope", new CompiledNotNullType(ScopeType.Companion.getType())).build()});
        // The settings list holds nullable entries, since NgpPlayerPrivacySettingType is not
        // wrapped in CompiledNotNullType. The leaf list above becomes its children.
        List privacySettingsSelections = FieldFactory.withSelections(new CompiledField.Builder("settings",
                new CompiledListType(NgpPlayerPrivacySettingType.type)), settingSelections);
        // Each withSelections call takes the list from the step before it as its children, so
        // these statements must keep this inner-to-outer order.
        List playerSelections = FieldFactory.withSelections(new CompiledField.Builder("privacySettings",
                new CompiledNotNullType(NGPPlayerPrivacySettingsType.type)), privacySettingsSelections);
        // The top field ngpCurrentPlayer is unwrapped and therefore nullable. When it is null,
        // nothing beneath it is read.
        currentPlayerSelections = FieldFactory.withSelections(new CompiledField.Builder("ngpCurrentPlayer",
                CurrentPlayerType.type), playerSelections);
    }
}
