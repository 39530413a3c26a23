/*
 * Turns an AchievementsState into Epoxy models: an offline model when allowed and offline, then
 * one card per achievement, with a spacer before each run of consecutive achievements whose
 * statuses share a runtime class. Each build first uses the companion helpers to compute the start
 * index of every run, the total width of each sublist type and the ids to highlight. The widths
 * are published through sublistTypeWidthMap. Card text, icons and backgrounds come from private
 * helpers keyed on status and the hidden flag. Assets, the locale and the date format are resolved
 * once at construction and reused by every build.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.graphics.drawable.Drawable
import android.icu.text.DateFormat
import android.icu.util.TimeZone
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.TypedEpoxyController
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.ui.achievements.epoxy_models.OfflineModel_
import com.netflix.mediaclient.ui.epoxy_models.api.SpacerModel_
import com.netflix.mediaclient.util.i18n.I18nFormatter
import com.netflix.mediaclient.util.l10n.LocaleUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import java.util.Locale

/**
 * An epoxy model controller for a list of achievement cards.
 */
class AchievementsEpoxyController(
    private val context: Context,
    private val recentAchievementIds: Set<String>? = null,
    private val showOfflineIfNeeded: Boolean = false
) : TypedEpoxyController<AchievementsState>(
    // Models are built and diffed on the main thread only for a matching build fingerprint
    if (TextUtils.equals(AchievementsViewModel.wjq(""), Build.FINGERPRINT)) EpoxyAsyncUtil.MAIN_THREAD_HANDLER else EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    if (TextUtils.equals(AchievementsViewModel.wjq(""), Build.FINGERPRINT)) EpoxyAsyncUtil.MAIN_THREAD_HANDLER else EpoxyAsyncUtil.getAsyncBackgroundHandler()
), SublistTitlesController.SublistWidthProvider {
    /**
     * Replaced on every buildModels call from the current achievements and stays null until the
     * first build, so a reader sees widths only for the last data built.
     */
    override var sublistTypeWidthMap: Map<SublistTitlesController.SublistType, Int>? = null
    
    private val assets = Assets(context)
    /**
     * Takes the first locale of the localized context. When its language starts with the prefix
     * from wjq, the tag is extended with a further wjq suffix before parsing; any other locale is
     * used unchanged.
     */
    private val locale = LocaleUtils.createLocalizedContext(context)
        .resources
        .configuration
        .locales[0]
        .let {
            if (it.language.startsWith(AchievementsViewModel.wjq(""), true)) {
                Locale.forLanguageTag(it.toLanguageTag() + AchievementsViewModel.wjq(""))
            } else {
                it
            }
        }!!
    
    /**
     * Medium-style date in that locale, with the time zone captured once at construction, so a
     * later change of the default zone is not reflected in dates shown by this controller.
     */
    private val dateFormat: DateFormat = DateFormat
        .getDateInstance(DateFormat.MEDIUM, locale)
        .apply { timeZone = TimeZone.getDefault() }

    override fun buildModels(data: AchievementsState) {
        // The offline model is added before any card, so it comes first in the list.
        if (showOfflineIfNeeded && data.offline) {
            OfflineModel_().id(AchievementsViewModel.wjq("")).addTo(this)
        }
        val indexToFirstItemInSublist = Companion.buildSublistFirstItemIndexMap(data.achievements)
        sublistTypeWidthMap = Companion.buildSublistTotalWidthMap(
            data.achievements,
            indexToFirstItemInSublist,
            assets.widthPerCard
        )
        val allAchievementsUpToTheLastOfRecentOnes = Companion.getAllAchievementsUpToTheLastOfRecentOnes(
            recentAchievementIds,
            data.achievements,
        )

        data.achievements.forEachIndexed { achievementIndex, achievement ->
            if (indexToFirstItemInSublist[achievementIndex] == achievementIndex) {
                // Index 0 starts the first run but gets no spacer, so the list does not begin with
                // a gap; every later run start does get one.
                if (achievementIndex > 0) {
                    // with blank hidden affixes its id would be the card's: its type tells the two apart
                    SpacerModel_()
                        .id(AchievementsViewModel.wjq("") + achievement.id + AchievementsViewModel.wjq(""), SpacerModel_::class.java.name)
                        .width(context.resources.getDimensionPixelSize(R.dimen.achievement_card_spacer_width))
                        .addTo(this)
                }
            }
    
            val titleText = getTitleText(achievement)
            val subTitleText = getDescText(achievement)
            val statusText = getStatusText(achievement)
            // True for the last recent achievement in list order and every achievement before it;
            // see getAllAchievementsUpToTheLastOfRecentOnes.
            val isHighlight = allAchievementsUpToTheLastOfRecentOnes.contains(achievement.id)
            val backgroundDrawable = getBackgroundDrawable(achievement)
            val statusIcon = getAchievementTrophyDrawable(achievement, assets)
            // A new listener is made per card; it ends the navigation render session only when the
            // context is a NetflixActivity and does nothing otherwise.
            val listener = object : RenderCompletionListener {
                override fun onRenderEnded(reason: RenderCompletionReason) {
                    (context as? NetflixActivity)?.endRenderNavigationLevelSession(reason)
                }
            }
            // Hidden achievements get no image URL, so the card relies on the fallback trophy
            // chosen by getAchievementTrophyDrawable.
            AchievementCardModel_()
                .id(AchievementsViewModel.wjq("") + achievement.id)
                .fallbackImage(statusIcon)
                .achievementImageUrl(if (achievement.isHidden()) null else achievement.imageUrl)
                .title(titleText)
                .description(subTitleText)
                .statusText(statusText)
                .background(backgroundDrawable)
                .highlight(isHighlight)
                .sublistType(achievement.status.getSublistType())
                .posInSublist(achievementIndex - (indexToFirstItemInSublist[achievementIndex] ?: 0))
                .opacity(
                    if (data.offline) {
                        // When offline, every card is dimmed to the resource opacity rather than
                        // removed.
                        assets.offlineOpacity
                    } else {
                        1f
                    }
                ).renderCompletionListener(listener)
                .addTo(this)
        }
    }

    private fun getTitleText(achievement: Achievement): String {
        return if (achievement.isHidden()) {
            context.getString(R.string.achievement_hidden_title)
        } else {
            // Every achievement that is not hidden must have a title, or this throws a
            // NullPointerException during the build.
            achievement.title!!
        }
    }

    private fun getDescText(achievement: Achievement): String {
        return if (achievement.isHidden()) {
            context.getString(R.string.achievement_hidden_desc)
        } else {
            // As with the title, a description is required for any achievement that is not hidden.
            achievement.description!!
        }
    }

    private fun getAchievementTrophyDrawable(
        achievement: Achievement,
        assets: Assets
    ): Drawable? {
        // This when has no else branch, so Unlocked and Locked cover every status; a hidden locked
        // achievement gets its own trophy icon.
        return when (val status = achievement.status) {
            is AchievementStatus.Unlocked -> assets.unlockedIconFallback
            is AchievementStatus.Locked -> {
                if (status.isHidden()) {
                    assets.lockedHiddenIcon
                } else {
                    assets.lockedIconFallback
                }
            }
        }
    }

    private fun getBackgroundDrawable(achievement: Achievement): Drawable? {
        return if (achievement.status is AchievementStatus.Unlocked) {
            AppCompatResources.getDrawable(context, R.drawable.achievement_card_unlocked_background)
        } else {
            AppCompatResources.getDrawable(context, R.drawable.achievement_card_locked_background)
        }
    }

    /**
     * Returns the text shown on the card paired with the string built for its content description,
     * or null when the card shows no status.
     */
    private fun getStatusText(achievement: Achievement): Pair<String, String>? {
        return when (val status = achievement.status) {
            is AchievementStatus.Unlocked -> {
                val dateString = status.unlockDate()?.let { dateFormat.format(it) }
                // An unlocked achievement without an unlock date shows no status text.
                if (dateString != null) {
                    val contentDescription = I18nFormatter.format(
                        R.string.achievement_card_status_unlocked,
                        context,
                        AchievementsViewModel.wjq("") to dateString
                    )
                    dateString to contentDescription
                } else {
                    null
                }
            }
            else -> {
                // Hidden locked achievements show no status; visible locked ones use the same
                // locked string for both text and description.
                if (achievement.isHidden()) {
                    null
                } else {
                    val string = context.getString(R.string.achievement_card_status_locked)
                    string to string
                }
            }
        }
    }

    companion object {
        /**
         * Maps each index to the index where its run of same-class statuses starts. Example:
         * statuses Unlocked, Unlocked, Locked, Locked, Unlocked give 0→0, 1→0, 2→2, 3→2, 4→4. An
         * empty list gives an empty map.
         */
        internal fun buildSublistFirstItemIndexMap(achievements: List<Achievement>): Map<Int, Int> {
            val subListStartIndexForPostionMap = mutableMapOf<Int, Int>()
            var lastStatus: AchievementStatus? = null
            var lastPos = 0
            achievements.forEachIndexed { index, achievement ->
                if (lastStatus == null || achievement.status.javaClass != lastStatus?.javaClass) {
                    lastPos = index
                }
                subListStartIndexForPostionMap[index] = lastPos
                lastStatus = achievement.status
            }
            return subListStartIndexForPostionMap
        }
    
        /**
         * Walks backward, so the first index met for each run is its last one, and run width is
         * (last - start + 1) cards. With the example runs and 100 px per card: index 4 gives 100
         * for its type, index 3 gives 200 for the Locked run's type, and index 1 gives 200 for the
         * first run's type.
         */
        internal fun buildSublistTotalWidthMap(
            achievements: List<Achievement>,
            indexToFirstItemInSublist: Map<Int, Int>,
            widthPerCard: Int
        ): Map<SublistTitlesController.SublistType, Int> {
            var lastPos: Int? = null
            val totalWidthMap = mutableMapOf<SublistTitlesController.SublistType, Int>()
            for (ind in achievements.size - 1 downTo 0) {
                val pos = indexToFirstItemInSublist[ind]
                if (pos != null && (lastPos == null || lastPos != pos)) {
                    lastPos = pos
                    // A later write replaces an earlier one. When one sublist type appears in
                    // several runs, the earliest run's width is what remains, as with 200
                    // replacing 100 in the example.
                    totalWidthMap[achievements[ind].status.getSublistType()] = (ind - pos + 1) * widthPerCard
                }
            }
            return totalWidthMap
        }
    
        /**
         * Scans from the end: once the last recent achievement in list order is found, it and
         * every earlier one are included. For list a, b, c, d with recent {b} the result is {a,
         * b}; with {b, d} it is all four. A null set, or recent ids absent from the list, gives an
         * empty set.
         */
        internal fun getAllAchievementsUpToTheLastOfRecentOnes(
            recentAchievementIds: Set<String>? = null,
            achievements: List<Achievement>
        ): Set<String> {
            return if (recentAchievementIds != null) {
                val highlightedAchievementIds = mutableSetOf<String>()
                var isInHighlightRange = false
                achievements
                    .reversed()
                    .forEach { achievement ->
                        if (isInHighlightRange) {
                            highlightedAchievementIds.add(achievement.id)
                        } else if (recentAchievementIds.contains(achievement.id)) {
                            highlightedAchievementIds.add(achievement.id)
                            isInHighlightRange = true
                        }
                    }
                highlightedAchievementIds
            } else {
                emptySet()
            }
        }
    }

    /**
     * Reads dimensions, opacity and trophy drawables once per controller so that builds do not
     * query resources again.
     */
    class Assets(val context: Context) {

        /**
         * Card width plus margin on both sides; for example, a 150 px card with 8 px margins gives
         * 166 px per card.
         */
        val widthPerCard = context.resources.getDimensionPixelSize(R.dimen.achievement_card_fixed_width) +
                context.resources.getDimensionPixelSize(R.dimen.achievement_card_margin) * 2
    
        /**
         * Opacity is stored as a resource value and read through TypedValue as a float, resolving
         * references.
         */
        val offlineOpacity: Float = context.resources.run {
            var result = TypedValue()
            getValue(R.integer.achievement_card_offline_opacity, result, true)
            result.float
        }
    
        /**
         * ContextCompat.getDrawable returns nullable drawables, which is why the fallback image
         * and status icon are typed as nullable.
         */
        val unlockedIconFallback = ContextCompat.getDrawable(context, R.drawable.ic_trophy_unlocked)
        val lockedIconFallback = ContextCompat.getDrawable(context, R.drawable.ic_trophy_locked)
        val lockedHiddenIcon = ContextCompat.getDrawable(context, R.drawable.ic_trophy_locked_hidden)
    }
}

// Whether the achievement is locked and marked as hidden.
private fun Achievement.isHidden(): Boolean =
    (status as? AchievementStatus.Locked)?.isHidden() == true
