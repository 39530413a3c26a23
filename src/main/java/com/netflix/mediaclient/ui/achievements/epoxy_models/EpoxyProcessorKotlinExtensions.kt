package com.netflix.mediaclient.ui.achievements.epoxy_models

import com.airbnb.epoxy.ModelCollector

/** This [ModelCollector] extension method allows functionally building and adding a
 * [AchievementCardModel] instance to the callback [ModelCollector] instance from Kotlin.
 *
 * @param modelInitializer A lambda that will execute immediately and has the newly generated
 * [AchievementCardModel] as a receiver so that it can be configured.
 */
inline fun ModelCollector.achievementCard(modelInitializer: AchievementCardModelBuilder.() -> Unit) {
  add(
    AchievementCardModel_()
      .apply { modelInitializer() }
  )
}

/** This [ModelCollector] extension method allows functionally building and adding a
 * [OfflineModel] instance to the callback [ModelCollector] instance from Kotlin.
 *
 * @param modelInitializer A lambda that will execute immediately and has the newly generated
 * [OfflineModel] as a receiver so that it can be configured.
 */
inline fun ModelCollector.offline(modelInitializer: OfflineModelBuilder.() -> Unit) {
  add(
    OfflineModel_()
      .apply { modelInitializer() }
  )
}
