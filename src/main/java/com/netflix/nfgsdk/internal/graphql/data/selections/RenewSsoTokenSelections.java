/*
 * Builds the renewSSOToken mutation tree in a static initializer. It creates the field list of
 * each outcome type, then combines them under __typename with one fragment per type, then wraps
 * that outcome level in the root field with its ssoToken argument. Each level must exist before
 * the one above embeds it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ArgumentFieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.type.ReasonType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.UnionTypeConstants4;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Compiled selections of the renewSSOToken mutation, the shape RenewSsoTokenAdapter reads. */
public abstract class RenewSsoTokenSelections {
    /**
     * renewSSOToken(ssoToken: $ssoToken): a SSOTokenRenewalOutcome, with the new ssoToken on
     * SSOTokenRenewed and the reason on SSOTokenRenewalError.
     */
    public static final List<? extends CompiledSelection> __root;

    static {
        // ssoToken is non-null, so a renewed outcome always carries a token string.
        List renewedSelections = CollectionsKt.listOf(
                new CompiledField.Builder("ssoToken", new CompiledNotNullType(StringScalarType.type)).build());
        // reason is nullable and typed from ReasonType's companion, so an error may arrive without
        // one.
        List errorSelections = CollectionsKt.listOf(
                new CompiledField.Builder("reason", ReasonType.Companion.getType()).build());
        // __typename comes first, then one fragment per outcome type, each limited to its own type
        // name. Which fields are read is decided by the concrete type the server reports.
        List outcomeSelections = CollectionsKt.listOf(new CompiledSelection[]{
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
                new CompiledFragment.Builder("SSOTokenRenewed", CollectionsKt.listOf("SSOTokenRenewed"))
                        .selections(renewedSelections).build(),
                new CompiledFragment.Builder("SSOTokenRenewalError", CollectionsKt.listOf("SSOTokenRenewalError"))
                        .selections(errorSelections).build()});
        // The root field's type comes from UnionTypeConstants4.type and is not wrapped in
        // CompiledNotNullType, so renewSSOToken itself may be null.
        CompiledField.Builder builder = new CompiledField.Builder("renewSSOToken", UnionTypeConstants4.type);
        // withArgument forwards to create, giving a one-element list: renewSSOToken, taking
        // ssoToken from the operation variable of the same name.
        __root = ArgumentFieldFactory.withArgument(new CompiledArgument("ssoToken",
                new CompiledVariable("ssoToken"), false), builder, outcomeSelections);
    }
}
