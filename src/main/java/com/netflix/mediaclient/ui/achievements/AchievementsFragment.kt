/*
 * Shows the achievements screen: a count line, an all-achievements list with sublist titles, and
 * horizontal unlocked and locked lists, each fed by LiveData from one AchievementsViewModel.
 * onCreateView binds the layout by hand, gets the view model scoped to the hosting activity with a
 * data source built from the platform's games social agent, registers every observer, and only
 * then may start a fetch. The companion's render helpers take the fragment as a parameter and read
 * its binding and loadingView, so binding must be assigned before any of them runs. Loading events
 * dim and disable the lists while a spinner shows, and offline state reveals an offline group and
 * fades the list headers.
 */
package com.netflix.mediaclient.ui.achievements

import android.icu.text.MessageFormat
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.impl.AchievementsDataSource
import com.netflix.mediaclient.LogContext
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.GamesSocialAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.NetworkUtil
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.AchievementsFragmentBinding
import com.netflix.nfgsdk.databinding.ListTitleBinding

class AchievementsFragment : NetflixFragment() {

    /**
     * Assigned only in onCreateView after every required view is found; reading it earlier throws
     * UninitializedPropertyAccessException, which the companion helpers would hit.
     */
    private lateinit var binding: AchievementsFragmentBinding
    /**
     * Looked up with findViewById rather than through the binding, so it may be null; every use
     * goes through a safe call.
     */
    private var loadingView: ProgressBar? = null
    /**
     * Assigned inside activity?.run in onCreateView; the instance comes from a ViewModelProvider
     * keyed on the activity, so it outlives this fragment's view.
     */
    lateinit var viewModel: AchievementsViewModel
    /**
     * Built from the fragment arguments as a set; it goes to the all and unlocked controllers, but
     * the locked controller is created without it.
     */
    private var recentAchievementIds: HashSet<String>? = null

    /**
     * Lazy so resources are read at first use, when the fragment is attached; resolving them
     * during construction would have no context to read from.
     */
    private val offlineOpacity by lazy { readOfflineOpacity() }

    /**
     * Runs at construction. The registry is checked by key first and by agent class second; if the
     * platform, the registry or the agent is missing, or the agent is not a GamesSocialAgent, the
     * chain yields null and AchievementsDataSource receives null achievements.
     */
    private val dataSource: AchievementsDataSource = NetflixPlatformProvider.getNetflixPlatform()?.agentRegistry
        ?.let { it.agents[AchievementsViewModel.wjq("")] as Agent? ?: it.getAgent(GamesSocialAgent::class.java) }
        .let { it as? GamesSocialAgent }
        .let { AchievementsDataSource(it?.achievements) }

    companion object : LogContext(AchievementsViewModel.wjq("")) {

        /**
         * Set by initKeys from the companion's init block, so it exists before newInstance or
         * getRecentIds read it.
         */
        private lateinit var recentIdsKey: String
        const val TAG = ""

        init {
            initKeys()
        }

        /**
         * The key is always written, even with a null list, so arguments are never null for
         * fragments built here; onCreateView casts arguments to Bundle and throws for a fragment
         * created without them.
         */
        fun newInstance(recentAchievementIds: ArrayList<String>? = null): AchievementsFragment =
            AchievementsFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(recentIdsKey, recentAchievementIds)
                }
            }

        /**
         * Returns null when the key is absent or its value was null.
         */
        private fun getRecentIds(bundle: Bundle): ArrayList<String>? =
            bundle.getStringArrayList(recentIdsKey)

        /**
         * With testMode true it runs the false path once and then assigns again, so the key ends
         * up the same in both modes.
         */
        fun initKeys(
            testMode: Boolean = false,
        ) {
            if (testMode) {
                initKeys(false)
            }
            recentIdsKey = AchievementsViewModel.wjq("")
        }

        /**
         * The view argument is unused; going through the activity's back dispatcher lets any
         * registered back callbacks run before the default back action.
         */
        fun onBackClicked(fragment: AchievementsFragment, view: View?) {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        /**
         * Loading sets each present list and the sublist titles to alpha 0.4 and disabled and
         * shows the spinner; Loaded restores alpha 1.0, re-enables them and hides the spinner with
         * GONE. A null or any other event changes nothing, and null binding views are skipped.
         */
        fun handleEvent(fragment: AchievementsFragment, event: AchievementsViewModel.Event?) {
            if (event == AchievementsViewModel.Event.Loading) {
                fragment.binding.allAchievementsRecyclerView?.apply {
                    alpha = 0.4F
                    isEnabled = false
                }
                fragment.binding.unlockedAchievementsRecyclerView?.apply {
                    alpha = 0.4F
                    isEnabled = false
                }
                fragment.binding.lockedAchievementsRecyclerView?.apply {
                    alpha = 0.4F
                    isEnabled = false
                }
                fragment.binding.sublistTitlesContainer?.apply {
                    alpha = 0.4F
                    isEnabled = false
                }
                fragment.loadingView?.visibility = View.VISIBLE
            } else if (event == AchievementsViewModel.Event.Loaded) {
                fragment.binding.allAchievementsRecyclerView?.apply {
                    alpha = 1.0F
                    isEnabled = true
                }
                fragment.binding.unlockedAchievementsRecyclerView?.apply {
                    alpha = 1.0F
                    isEnabled = true
                }
                fragment.binding.lockedAchievementsRecyclerView?.apply {
                    alpha = 1.0F
                    isEnabled = true
                }
                fragment.binding.sublistTitlesContainer?.apply {
                    alpha = 1.0F
                    isEnabled = true
                }
                fragment.loadingView?.visibility = View.GONE
            }
        }

        /**
         * Data goes to the controller before visibility is updated; the !! throws if the LiveData
         * ever delivers null. The unlocked list title is the header hidden or faded with the list.
         */
        fun renderUnlocked(
            epoxyController: AchievementsEpoxyController,
            fragment: AchievementsFragment,
            epoxyRecyclerView: EpoxyRecyclerView,
            achievementsState: AchievementsState?,
        ) {
            epoxyController.setData(achievementsState)
            fragment.updateVisibility(
                state = achievementsState!!,
                recycler = epoxyRecyclerView,
                header = fragment.binding.listTitleUnlocked?.title
            )
        }

        /**
         * A positive total shows the view and formats both text and content description with ICU
         * named arguments from the map; for example 3 unlocked of 10 total fills those two values
         * into each pattern. A total of 0 hides the view, so an empty catalogue shows no count at
         * all.
         */
        fun showAchievementCount(
            fragment: AchievementsFragment,
            achievementCount: AchievementCount
        ) {
            val achievementCountView = fragment.binding.achievementCount
            if (achievementCount.totalAchievements > 0) {
                achievementCountView.visibility = View.VISIBLE
                achievementCountView.text = MessageFormat.format(
                    fragment.getString(R.string.achievement_count_unlock_over_total),
                    mapOf(
                        AchievementsViewModel.wjq("") to achievementCount.unlockedAchievements,
                        AchievementsViewModel.wjq("") to achievementCount.totalAchievements
                    )
                )
                // A separate accessibility pattern receives the same two values, so screen readers
                // can hear a wording that differs from the visible text.
                achievementCountView.contentDescription = MessageFormat.format(
                    fragment.getString(R.string.achievement_count_unlock_over_total_a11y),
                    mapOf(
                        AchievementsViewModel.wjq("") to achievementCount.unlockedAchievements,
                        AchievementsViewModel.wjq("") to achievementCount.totalAchievements
                    )
                )
            } else {
                achievementCountView.visibility = View.GONE
            }
        }

        /**
         * Same order as renderUnlocked, but the header passed is the locked list title.
         */
        fun renderLocked(
            epoxyController: AchievementsEpoxyController,
            fragment: AchievementsFragment,
            epoxyRecyclerView: EpoxyRecyclerView,
            achievementsState: AchievementsState?,
        ) {
            epoxyController.setData(achievementsState)
            fragment.updateVisibility(
                state = achievementsState!!,
                recycler = epoxyRecyclerView,
                header = fragment.binding.listTitleLocked?.title
            )
        }

        /**
         * The header here is the whole sublist titles container, so an empty all-achievements
         * state hides the entire title strip along with the list.
         */
        fun renderAll(
            epoxyController: AchievementsEpoxyController,
            fragment: AchievementsFragment,
            epoxyRecyclerView: EpoxyRecyclerView,
            achievementsState: AchievementsState?,
        ) {
            epoxyController.setData(achievementsState)
            fragment.updateVisibility(
                state = achievementsState!!,
                recycler = epoxyRecyclerView,
                header = fragment.binding.sublistTitlesContainer,
            )
        }

        /**
         * Driven only by the offline flag; achievement content does not affect it.
         */
        fun updateOfflineGroup(offlineGroup: LinearLayout, achievementsState: AchievementsState) {
            offlineGroup.visibility =
                if (achievementsState.offline) View.VISIBLE
                else View.GONE
        }

        /**
         * Declared as an extension on the fragment so it can reach resources; getValue resolves
         * references, and float reads the resolved TypedValue's data as a float.
         */
        private fun AchievementsFragment.readOfflineOpacity(): Float =
            TypedValue().apply {
                resources.getValue(R.integer.achievement_card_offline_opacity, this, true)
            }.float
    }

    /**
     * Does nothing when the layout lacks the all-achievements recycler. Only this controller is
     * built with showOfflineIfNeeded true, and the sublist titles controller is attached to this
     * recycler, so the title strip works only with this list.
     */
    private fun observeAch() {
        binding.allAchievementsRecyclerView?.let { recycler ->
            val epoxyController = AchievementsEpoxyController(
                context = requireContext(),
                recentAchievementIds = recentAchievementIds,
                showOfflineIfNeeded = true
            )
            recycler.setAdapter(epoxyController.adapter)
            recycler.addItemDecoration(GlowShadowItemDecoration(requireContext()))
            binding.sublistTitlesContainer?.let { title ->
                val sublistTitlesController = SublistTitlesController(title, epoxyController)
                sublistTitlesController.attach(recycler)
            }
            // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed
            // and no render reaches a dead binding.
            viewModel.allAchievements.observe(viewLifecycleOwner) { achievementsState ->
                renderAll(epoxyController, this, recycler, achievementsState)
            }
        }
    }

    /**
     * The offline group adds a second observer on allAchievements alongside the one registered in
     * observeAch; both run for each state.
     */
    private fun setupLists() {
        binding.offlineGroup?.let { offlineGroup ->
            viewModel.allAchievements.observe(viewLifecycleOwner) { achievementsState ->
                updateOfflineGroup(
                    offlineGroup = offlineGroup,
                    achievementsState = achievementsState
                )
            }
        }

        binding.listTitleUnlocked?.title?.run {
            text = getString(R.string.achievement_list_title_unlocked)
            contentDescription = getString(R.string.achievement_list_title_unlocked_a11y)
        }

        binding.listTitleLocked?.title?.run {
            text = getString(R.string.achievement_list_title_locked)
            contentDescription = getString(R.string.achievement_list_title_locked_a11y)
        }

        // Unlocked items scroll horizontally, get recent IDs for highlighting, and get the glow
        // decoration.
        binding.unlockedAchievementsRecyclerView?.let { recycler ->
            recycler.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
            val epoxyController = AchievementsEpoxyController(requireContext(), recentAchievementIds)
            recycler.setAdapter(epoxyController.adapter)
            recycler.addItemDecoration(GlowShadowItemDecoration(requireContext()))
            viewModel.unlockedAchievements.observe(viewLifecycleOwner) { achievements ->
                renderUnlocked(
                    epoxyController = epoxyController,
                    fragment = this,
                    epoxyRecyclerView = recycler,
                    achievementsState = achievements
                )
            }
        }

        // Locked items also scroll horizontally but get neither recent IDs nor the glow
        // decoration.
        binding.lockedAchievementsRecyclerView?.let { recycler ->
            recycler.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
            val epoxyController = AchievementsEpoxyController(requireContext())
            recycler.setAdapter(epoxyController.getAdapter())
            viewModel.lockedAchievements.observe(viewLifecycleOwner) { achievements ->
                renderLocked(
                    epoxyController = epoxyController,
                    fragment = this,
                    epoxyRecyclerView = recycler,
                    achievementsState = achievements
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if arguments were never set; a null list yields null, which the
        // controllers receive as-is.
        recentAchievementIds = getRecentIds(arguments as Bundle).let {
            it?.toHashSet()
        }

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.achievements_fragment, container, false)

        // Bind the layout by hand; missingId holds the required view looked up last
        var missingId = R.id.achievement_count
        // Only the count text, trophy, back button, body and centered logo are required; each
        // success moves missingId to the next required ID, so on failure it names the first view
        // not found. The other views may be null.
        val achievementCount = ViewBindings.findChildViewById<NetflixTextView>(view, missingId)
        if (achievementCount != null) {
            missingId = R.id.achievement_count_trophy
            if (ViewBindings.findChildViewById<NetflixImageView>(view, missingId) != null) {
                val allAchievementsRecyclerView =
                    ViewBindings.findChildViewById<EpoxyRecyclerView>(view, R.id.all_achievements_recycler_view)
                missingId = R.id.back_button
                val backButton = ViewBindings.findChildViewById<NetflixImageView>(view, missingId)
                if (backButton != null) {
                    missingId = R.id.body
                    if (ViewBindings.findChildViewById<NetflixTextView>(view, missingId) != null) {
                        missingId = R.id.centered_logo
                        if (ViewBindings.findChildViewById<NetflixImageView>(view, missingId) != null) {
                            val listTitleLocked = ViewBindings.findChildViewById<View>(view, R.id.list_title_locked)
                                ?.let {
                                    val title = it as NetflixTextView
                                    ListTitleBinding(title, title)
                                }
                            val listTitleUnlocked = ViewBindings.findChildViewById<View>(view, R.id.list_title_unlocked)
                                ?.let {
                                    val title = it as NetflixTextView
                                    ListTitleBinding(title, title)
                                }
                            val lockedAchievementsRecyclerView =
                                ViewBindings.findChildViewById<EpoxyRecyclerView>(view, R.id.locked_achievements_recycler_view)
                            val offlineGroup = ViewBindings.findChildViewById<LinearLayout>(view, R.id.offline_group)
                            // The cast assumes the inflated root is a NestedScrollView and throws
                            // a ClassCastException otherwise.
                            val root = view as NestedScrollView
                            val sublistTitlesContainer =
                                ViewBindings.findChildViewById<FrameLayout>(view, R.id.sublist_titles_container)
                            val unlockedAchievementsRecyclerView =
                                ViewBindings.findChildViewById<EpoxyRecyclerView>(view, R.id.unlocked_achievements_recycler_view)
                            binding = AchievementsFragmentBinding(
                                root,
                                achievementCount,
                                allAchievementsRecyclerView,
                                backButton,
                                listTitleLocked,
                                listTitleUnlocked,
                                lockedAchievementsRecyclerView,
                                offlineGroup,
                                sublistTitlesContainer,
                                unlockedAchievementsRecyclerView
                            )
                            loadingView = view.findViewById(R.id.loading_view)

                            // Keyed on the activity, so a recreated fragment gets the same
                            // instance and its existing LiveData values.
                            activity?.run {
                                viewModel = ViewModelProvider(
                                    this,
                                    AchievementsViewModelFactory(dataSource)
                                ).get(AchievementsViewModel::class.java)
                            }
                            binding.backButton.setOnClickListener {
                                onBackClicked(this, it)
                            }
                            // These calls read both binding and viewModel, so they must follow the
                            // assignments above; the order among them matters less because
                            // LiveData replays its latest value to each new observer.
                            observeNavEvent()
                            observeAchievementCount()
                            observeAch()
                            setupLists()

                            // After recreation the activity-scoped view model already holds data,
                            // so a fetch runs only on first creation.
                            if (savedInstanceState == null) {
                                viewModel.fetchAchievements()
                            }

                            // Pushes the current connectivity once at creation; the argument is
                            // true when no network is available.
                            onNetworkChange()

                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message appends the resource name of
        // missingId.
        throw NullPointerException(AchievementsViewModel.wjq("") + view.resources.getResourceName(missingId))
    }

    private fun observeNavEvent() {
        viewModel.navigateTo.observe(viewLifecycleOwner) { event ->
            handleEvent(this, event)
        }
    }

    private fun observeAchievementCount() {
        viewModel.achievementCount.observe(viewLifecycleOwner) { count ->
            showAchievementCount(this, count)
        }
    }

    /**
     * Emptiness hides both header and recycler; offline fades only the header. For example, an
     * offline state with 5 achievements leaves both visible with the header at offlineOpacity,
     * while an empty offline state hides both but still sets the header alpha.
     */
    fun updateVisibility(state: AchievementsState, recycler: EpoxyRecyclerView?, header: View?) {
        header?.visibility = when {
            state.achievements.isEmpty() -> View.GONE
            else -> View.VISIBLE
        }

        header?.alpha = when {
            state.offline -> offlineOpacity
            else -> 1.0f
        }

        recycler?.visibility = when {
            state.achievements.isEmpty() -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * Public so callers can report connectivity changes after creation; it needs viewModel to be
     * initialized.
     */
    fun onNetworkChange() {
        viewModel.handleNetworkChange(!NetworkUtil.isNetworkAvailable(activity))
    }
}
