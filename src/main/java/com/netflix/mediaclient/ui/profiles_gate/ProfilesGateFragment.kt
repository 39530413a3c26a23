/*
 * Shows the profiles on this account as tappable cards and passes the chosen one to a view model
 * shared with the hosting activity. onCreateView checks the layout's required children, builds the
 * binding, observes the view model's profile list and starts the fetch with the spinner showing.
 * Each list that arrives goes to handleResponse, which hides the spinner, removes the cards from
 * the previous list and adds one ProfileView per profile, registering their ids with the Flow
 * helper so it lays them out. The binding exists only between onCreateView and onDestroyView.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.command.SelectProfileCommand
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.ProfileHandleUtils
import com.netflix.mediaclient.service.user.LanguageSettings
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.AccessibilityUtils
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.i18n.I18nFormatter
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ProfilesGateLayoutBinding

internal class ProfilesGateFragment : NetflixFragment() {
    private var binding: ProfilesGateLayoutBinding? = null
    /**
     * Stays null when the fragment has no activity, and then nothing is observed or fetched and
     * the spinner stays visible.
     */
    private var viewModel: ProfilesGateViewModel? = null
    private var progressBar: ProgressBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.profiles_gate_layout, container, false)
        // id of the child that is looked up; reported if it is missing
        var id = R.id.constraintLayoutRoot
        val constraintLayoutRoot = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (constraintLayoutRoot != null) {
            // The cast assumes the inflated root is a NestedScrollView and throws
            // ClassCastException otherwise.
            val scrollView = view as NestedScrollView
            id = R.id.profilesFlow
            val profilesFlow = ViewBindings.findChildViewById<Flow>(view, id)
            if (profilesFlow != null) {
                id = R.id.textView2
                // textView2 is only checked for presence and is not kept in the binding.
                if (ViewBindings.findChildViewById<NetflixTextView>(view, id) != null) {
                    binding = ProfilesGateLayoutBinding(scrollView, constraintLayoutRoot, profilesFlow)
                    progressBar = scrollView.findViewById(R.id.loading_view)
                    activity?.let { activity ->
                        viewModel = ViewModelProvider(activity, ProfilesGateViewModelFactory()).get(ProfilesGateViewModel::class.java)
                    }
                    // The observer is tied to viewLifecycleOwner, so no callback reaches a
                    // destroyed view; because the view model outlives the view, a recreated view
                    // receives the last list again.
                    viewModel?.profiles?.observe(viewLifecycleOwner) {
                        handleResponse(it)
                    }
                    viewModel?.fetchProfilesList()
                    // LiveData delivers only once the view lifecycle has started, which is after
                    // this method returns, so handleResponse later clears the spinner shown here.
                    showProgress(true)
                    return binding!!.root
                }
            }
        }
        // Reached when any of the three lookups returns null.
        throw NullPointerException(ProfilesGateRepositoryImpl.decodeString("") + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // showProgress and handleResponse dereference binding with !!, so calling them after this
        // point throws.
        binding = null
    }

    fun showProgress(showProgress: Boolean) {
        binding!!.constraintLayoutRoot.visibility = if (showProgress) View.GONE else View.VISIBLE
        progressBar?.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    fun handleResponse(profiles: List<UserProfile>?) {
        showProgress(false)
        // A null list leaves the spinner hidden and the earlier cards in place.
        profiles ?: return
        binding!!.let {
            val rootLayout = it.constraintLayoutRoot
            // The ids registered by the previous call identify the cards to remove; on the first
            // call there are none.
            val previousProfiles = it.profilesFlow.referencedIds
            for (profile in previousProfiles) {
                rootLayout.removeView(rootLayout.findViewById<ProfileView>(profile))
            }
            val newProfileIds = IntArray(profiles.size)
            val context = it.root.context
            // Resources are rebuilt with the locale from LanguageSettings, so the accessibility
            // action phrase uses that language instead of the device configuration.
            val profileLocale = LanguageSettings.getLocaleManager(context).currentLocale.locale
            val config = Configuration(resources.configuration)
            config.setLocale(profileLocale)
            val resourcesWithProfileLocale = context.createConfigurationContext(config).resources
            profiles.forEachIndexed { index, profile ->
                val profileView = ProfileView(it.root.context).apply {
                    // Each card needs its own generated id because the Flow helper tracks children
                    // by id.
                    id = View.generateViewId()
                    avatar.showImage(profile.avatarUrl, null, null, AvatarCallback())

                    if (!profile.fullHandle.isNullOrEmpty()) {
                        profileHandle.text = profile.fullHandle
                        profileHandleIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_icon_game_controller, null))
                        profileHandleContainer.visibility = View.VISIBLE
                    } else {
                        profileHandleContainer.visibility = View.GONE
                    }
                    profileName.text = profile.profileName
                    // The name is kept out of accessibility because the card's content description
                    // already includes it.
                    profileName.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    pinLock.visibility = if (profile.isProfilePinLocked) View.VISIBLE else View.INVISIBLE

                    // Ids are stored by list index, so the Flow places the cards in the same order
                    // as the profiles.
                    newProfileIds[index] = this.id
                    rootLayout.addView(this)
                    setOnClickListener { profileView: View ->
                        onProfileClicked(profile, profileView)
                    }

                    // The one-based position and the total go into the description, so the second
                    // of three profiles yields 2 and 3.
                    val index = index + 1
                    val count = profiles.size

                    with(AccessibilityUtils) {
                        this@apply.modifyAccessibilityPhrases(actionPhrase = resourcesWithProfileLocale.getString(R.string.accessibility_profile_item_selection_action_phrase))
                    }

                    // A shown handle takes precedence, then a profile needing a handle, then the
                    // plain case, and each has a pin-lock variant; an unlocked profile with no
                    // handle that needs one gets the create-handle string.
                    val accessibilityId = when {
                        !profile.fullHandle.isNullOrEmpty() -> if (profile.isProfilePinLocked) R.string.accessibility_unselected_profile_item_with_handle_and_pinlock else R.string.accessibility_unselected_profile_item_with_handle
                        ProfileHandleUtils.needsHandle(profile) -> if (profile.isProfilePinLocked) R.string.accessibility_unselected_profile_item_with_create_handle_and_pinlock else R.string.accessibility_unselected_profile_item_with_create_handle
                        else -> if (profile.isProfilePinLocked) R.string.accessibility_unselected_profile_item_with_pinlock else R.string.accessibility_unselected_profile_item
                    }
                    // The description is formatted with requireContext() rather than the
                    // profile-locale resources built above.
                    this.contentDescription = I18nFormatter.localizedStrings.getFormattedString(
                            accessibilityId, requireContext(),
                            ProfilesGateRepositoryImpl.decodeString("") to index.toString(),
                            ProfilesGateRepositoryImpl.decodeString("") to count.toString(),
                            ProfilesGateRepositoryImpl.decodeString("") to profile.profileName,
                            ProfilesGateRepositoryImpl.decodeString("") to profile.fullHandle
                    )
                }
            }

            // The ids are registered only after every card has been added to the root.
            it.profilesFlow.referencedIds = newProfileIds
        }
    }

    private fun onProfileClicked(profile: UserProfile, profileView: View) {
        Log.d(ProfilesGateRepositoryImpl.decodeString(""), "${ProfilesGateRepositoryImpl.decodeString("")}${profile.profileName}:${profile.isProfilePinLocked}")
        // The selection command is logged as a session that is started and ended at once.
        Logger.endSession(Logger.startSession(SelectProfileCommand()))
        // Does nothing when the view model was never obtained.
        viewModel?.selectProfile(profile)
    }

    companion object {
        const val TAG = ""

        fun newInstance(): ProfilesGateFragment {
            return ProfilesGateFragment()
        }
    }

    /** The avatars load on their own; a failed load leaves the placeholder. */
    private class AvatarCallback : NetflixImageView.ImageLoadCallback()
}
