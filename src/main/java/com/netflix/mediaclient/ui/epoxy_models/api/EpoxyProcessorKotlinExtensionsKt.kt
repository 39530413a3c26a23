package com.netflix.mediaclient.ui.epoxy_models.api

import com.airbnb.epoxy.ModelCollector

/**
 * An extension to allow a [ImageUrlModel] to be added to an Epoxy model builder
 */
fun ModelCollector.imageUrl(modelInitializer: ImageUrlModelBuilder.() -> Unit) {
    add(
        ImageUrlModel_().apply {
            modelInitializer()
        }
    )
}

/**
 * An extension to allow a [SpacerModel] to be added to an Epoxy model builder
 */
fun ModelCollector.spacer(modelInitializer: SpacerModelBuilder.() -> Unit) {
    add(
        SpacerModel_().apply {
            modelInitializer()
        }
    )
}

/**
 * An extension to allow a [TextModel] to be added to an Epoxy model builder
 */
fun ModelCollector.text(modelInitializer: TextModelBuilder.() -> Unit) {
    add(
        TextModel_().apply {
            modelInitializer()
        }
    )
}
