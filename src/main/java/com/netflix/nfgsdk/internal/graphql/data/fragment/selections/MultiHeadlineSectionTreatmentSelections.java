/*
 * Builds, at class load, the compiled field selection for a multi-headline section treatment: a
 * non-null id, nullable headline and subHeadline strings, a list of orientation-metadata objects
 * and a banner. Leaf child lists are built first and then passed into their parent builders
 * through selections(), so each local must exist before the field that nests it. The banner is the
 * one field whose children carry an argument. Its artwork child is requested with a fixed params
 * map, and its child list comes from ArgumentFieldFactory.create rather than a plain builder.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.ObjectType;
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.GradientOrientation;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.ImageType;
import com.netflix.nfgsdk.internal.graphql.data.type.PinotContextualArtworkType;
import com.netflix.nfgsdk.internal.graphql.data.type.PinotOrientationMetadataType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType.StringScalarTypeCompanion;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/** Compiled selections of the PinotMultiHeadlineSectionTreatment fragment. */
public abstract class MultiHeadlineSectionTreatmentSelections {
    /**
     * Final list in response order: id, headline, subHeadline, orientationMetadata, banner; set
     * once at the end of the static block.
     */
    public static final List<? extends CompiledSelection> selections ;

    static {
        CompiledNotNullType orientationType = new CompiledNotNullType(GradientOrientation.Companion.getType());
        CompiledField orientationField = new CompiledField.Builder("orientation", orientationType).build();
        CompiledNotNullType showGradientType = new CompiledNotNullType(BooleanScalarType.type);
        // Each orientation-metadata entry asks for two non-null fields, its gradient orientation
        // enum and the showGradient flag.
        List orientationMetadataSelections = CollectionsKt.listOf(new CompiledField[]{orientationField,
                new CompiledField.Builder("showGradient", showGradientType).build()});
        // Fetched once and asked for a string scalar type separately for url, headline and
        // subHeadline.
        StringScalarType.StringScalarTypeCompanion stringScalars = StringScalarType.companion;
        CustomScalarType urlType = stringScalars.getType();
        List artworkSelections = CollectionsKt.listOf(new CompiledField.Builder("url", urlType).build());
        ObjectType imageType = ImageType.type;
        CompiledField.Builder artworkBuilder = new CompiledField.Builder("artwork", imageType);
        // Constant argument value, not a variable: a three-entry map whose features and dimension
        // values are themselves maps, so the request sends, for example, dimension as {height: 96}
        // with no caller input.
        Map artworkParams = MapsKt.mapOf(TuplesKt.to("artworkType", "NETFLIX_ORIGINAL_CROPPED"),
                TuplesKt.to("features",
                MapsKt.mapOf(TuplesKt.to("forceGenreBranding", "N_GAMES"), TuplesKt.to("tone", "LIGHT"))),
                TuplesKt.to("dimension", MapsKt.mapOf(TuplesKt.to("height", 96))));
        // The params argument, the artwork builder and its url-only child list go to
        // ArgumentFieldFactory.create, and its result becomes the banner's child list.
        List bannerSelections = ArgumentFieldFactory.create(
                new CompiledArgument("params", artworkParams, false), artworkBuilder, artworkSelections);
        CompiledNotNullType idType = new CompiledNotNullType(IdType.type);
        CompiledField idField = new CompiledField.Builder("id", idType).build();
        CustomScalarType headlineType = stringScalars.getType();
        CompiledField headlineField = new CompiledField.Builder("headline", headlineType).build();
        CustomScalarType subHeadlineType = stringScalars.getType();
        CompiledField subHeadlineField = new CompiledField.Builder("subHeadline", subHeadlineType).build();
        // Neither the list nor its elements are wrapped in CompiledNotNullType, so the selection
        // allows both a null list and null entries.
        CompiledListType orientationMetadataType = new CompiledListType(PinotOrientationMetadataType.type);
        CompiledField orientationMetadataField = new CompiledField.Builder("orientationMetadata", orientationMetadataType)
                .selections(orientationMetadataSelections).build();
        ObjectType bannerType = PinotContextualArtworkType.type;
        selections = CollectionsKt.listOf(new CompiledField[]{idField, headlineField, subHeadlineField,
                orientationMetadataField,
                new CompiledField.Builder("banner", bannerType).selections(bannerSelections).build()});
    }
}
