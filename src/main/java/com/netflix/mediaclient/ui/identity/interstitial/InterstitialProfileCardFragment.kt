/*
 * Shows a profile card with an avatar image and a profile name, both passed in as fragment
 * arguments. newInstance stores the two values under keys held in the companion object.
 * onCreateView binds the layout's views by hand and reads those same keys back. The binding exists
 * only between onCreateView and onDestroyView, and onResume uses it to move accessibility focus to
 * the title.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.InterstitialProfileCardBinding
import com.netflix.nfgsdk.databinding.ProfileBinding

class InterstitialProfileCardFragment : Fragment() {
    /**
     * Non-null only while the view exists; onCreateView and onResume dereference it with !!, so
     * they depend on that window.
     */
    private var binding: InterstitialProfileCardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.interstitial_profile_card, container, false)
        val profileView = ViewBindings.findChildViewById<View>(view, R.id.profile)
        if (profileView != null) {
            // Records which lookup inside the profile view failed (avatar first, then profile
            // name), so the exception below names the right resource.
            var missingId = R.id.avatar
            val avatar = ViewBindings.findChildViewById<NetflixImageView>(profileView, missingId)
            if (avatar != null) {
                missingId = R.id.profile_name
                val profileName = ViewBindings.findChildViewById<NetflixTextView>(profileView, missingId)
                if (profileName != null) {
                    val profile = ProfileBinding(profileView as ConstraintLayout, avatar, profileName)
                    // Subtitle and separator are optional views in this layout
                    ViewBindings.findChildViewById<NetflixTextView>(view, R.id.profile_card_subtitle)
                    val title = ViewBindings.findChildViewById<NetflixTextView>(view, R.id.profile_card_title)
                    if (title != null) {
                        ViewBindings.findChildViewById<Guideline>(view, R.id.separator)
                        binding = InterstitialProfileCardBinding(view as NestedScrollView, profile, title)
                        // Both reads give null if no arguments were set; a null name becomes empty
                        // text below.
                        val avatarUrl = arguments?.getString(avatarUrlKey)
                        val name = arguments?.getString(profileNameKey)
                        // The image is requested only while an activity is attached, since it
                        // supplies the context for loading the super_gal drawable passed alongside
                        // the URL.
                        activity?.let { binding!!.profile.avatar.showImage(avatarUrl, AppCompatResources.getDrawable(it, R.drawable.super_gal)) }
                        binding!!.profile.profileName.text = name ?: ""
                        return binding!!.root
                    }
                    // The exception message ends with the resource name of the missing id, so the
                    // absent view can be identified.
                    throw NullPointerException(
                        InterstitialGamesCatalogCardFragment.decode("") +
                            view.resources.getResourceName(R.id.profile_card_title)
                    )
                }
            }
            throw NullPointerException(
                InterstitialGamesCatalogCardFragment.decode("") +
                    profileView.resources.getResourceName(missingId)
            )
        }
        throw NullPointerException(
            InterstitialGamesCatalogCardFragment.decode("") +
                view.resources.getResourceName(R.id.profile)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Sends a focus event from the title so accessibility services announce the card each time
        // the fragment resumes.
        binding!!.title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    companion object {
        const val TAG = ""
        private lateinit var profileNameKey: String
        private lateinit var avatarUrlKey: String

        /**
         * Runs when the companion is first used, so the argument keys are set before newInstance
         * or onCreateView read them.
         */
        init {
            initKeys(false)
        }

        fun newInstance(avatarUrl: String?, profileName: String?): InterstitialProfileCardFragment {
            return InterstitialProfileCardFragment().apply {
                arguments = Bundle().apply {
                    putString(avatarUrlKey, avatarUrl)
                    putString(profileNameKey, profileName)
                }
            }
        }

        @JvmStatic
        fun initKeys(reinit: Boolean) {
            // With reinit true the method calls itself once with false and then assigns the keys
            // again, so both paths end with the same assignments.
            if (reinit) {
                initKeys(false)
            }
            profileNameKey = InterstitialGamesCatalogCardFragment.decode("")
            // If the decoded value is empty, the fully qualified Uri class name is used as the key
            // instead.
            avatarUrlKey = InterstitialGamesCatalogCardFragment.decode("").ifEmpty { android.net.Uri::class.java.name }  // as the dialog's
        }
    }

}
