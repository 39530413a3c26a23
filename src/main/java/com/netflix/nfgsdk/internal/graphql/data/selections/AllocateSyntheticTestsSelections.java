/*
 * Describes the allocateSyntheticTests mutation field for the Apollo runtime. It has one argument
 * bound to an operation variable and returns a nullable list of non-null allocations, each reading
 * two non-null integer fields, testId and cell.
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
import com.netflix.nfgsdk.internal.graphql.data.type.TestAllocationType;
import com.netflix.nfgsdk.internal.graphql.data.type.CustomScalarTypeProvider;
import com.netflix.nfgsdk.internal.graphql.data.type.IntType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Compiled selections of the allocateSyntheticTests mutation. */
public abstract class AllocateSyntheticTestsSelections {
    public static final List<? extends CompiledSelection> allocateSyntheticTestsSelections ;

    static {
        // One Int type provider is fetched once and reused for both integer fields below.
        IntType.CustomScalarTypeProvider intType = IntType.Companion;
        List allocationSelections = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("testId", new CompiledNotNullType(intType.getType())).build(),
                new CompiledField.Builder("cell", new CompiledNotNullType(intType.getType())).build()});
        // Only the entries are wrapped in CompiledNotNullType, so the type reads as
        // [TestAllocation!] and the list itself may be null.
        CompiledField.Builder builder = new CompiledField.Builder("allocateSyntheticTests",
                new CompiledListType(new CompiledNotNullType(TestAllocationType.type)));
        // On the server the argument is named payload, but it is filled from the variable appData,
        // so the operation's variables must carry appData under that exact name.
        allocateSyntheticTestsSelections = ArgumentFieldFactory.withArgument(new CompiledArgument("payload",
                new CompiledVariable("appData"), false), builder, allocationSelections);
    }
}
