/*
 * Declares, in one static list built at class initialization, how a carousel section requests a
 * page of its entities. It leaves the contents of each page to EntityConnectionSelections.fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.ObjectType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Selection set of a PinotCarouselSection: its entities connection after the entityCursor variable.
 */
public abstract class CarouselSectionSelections {
    /**
     * The after argument is bound to the operation variable entityCursor rather than a literal, so
     * each request pages from whatever cursor the caller supplies. Reading
     * EntityConnectionSelections.fields here initializes that class first. The entities field is
     * nullable, since its type is not wrapped.
     */
    public static final List<? extends CompiledSelection> selections =
            CollectionsKt.listOf(new CompiledField.Builder("entities", new ObjectType.Builder("PinotEntityConnection").build())
                    .arguments(CollectionsKt.listOf(new CompiledArgument("after", new CompiledVariable("entityCursor"), false)))
                    .selections(EntityConnectionSelections.fields).build());
}
