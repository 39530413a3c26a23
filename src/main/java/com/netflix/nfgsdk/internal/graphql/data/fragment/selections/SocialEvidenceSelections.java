/*
 * Compiled selections for a social-evidence fragment with a single field, socialEvidence. It is a
 * required list of required ObjectTypeDefinitionC items, and each item selects only its non-null
 * enum type.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.netflix.nfgsdk.internal.graphql.data.type.EnumTypeDefinitionD;
import com.netflix.nfgsdk.internal.graphql.data.type.ObjectTypeDefinitionC;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SocialEvidenceSelections {
    public static final List<? extends CompiledSelection> __root ;

    static {
        List socialEvidenceSelections = CollectionsKt.listOf(new CompiledField.Builder("type", new CompiledNotNullType(EnumTypeDefinitionD.Companion.getType())).build());
        // Unlike the sibling classes, this one passes the unbuilt builder and its child list to
        // FieldFactory.field, and the list that call returns becomes __root.
        __root = FieldFactory.field(new CompiledField.Builder("socialEvidence", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(ObjectTypeDefinitionC.type)))), socialEvidenceSelections);
    }
}
