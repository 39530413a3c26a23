/*
 * Shows a modal dialog whose ViewPager2 pages through cards supplied by
 * HandleInterstitialPagerAdapter, with a tab strip that follows the pager and back, next, done and
 * close buttons. newInstance stores the avatar URL and profile name in the arguments, and
 * onViewCreated hands them to the adapter. onCreateView inflates the layout and stores the
 * binding, which onViewCreated and the page callback read and onDestroyView clears, so the buttons
 * may only be touched between those two calls. onStart opens a logging session and onStop ends it,
 * keeping its id in sessionId in between.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.Presentation
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.DeviceUtil
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.InterstitialViewpagerLayoutBinding

/**
 * InterstitialDialogFragment for the Interstitial DialogFragment. The interstitial follows
 * a basic pager strategy and contains 3 cards.
 */
class InterstitialDialogFragment : NetflixDialogFragment() {


    /**
     * Id returned by Logger.startSession in onStart; null while no session is open, so onStop ends
     * each session at most once.
     */
    var sessionId: Long? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; the !! reads in this class assume the view
     * currently exists.
     */
    var binding: InterstitialViewpagerLayoutBinding? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        /**
         * This ensures we make the dialog wide enough to display on a mobile or tablet
         * but cap it off for tablets
         */
        val isTabletOrLandscape = DeviceUtil.isTablet(activity) || resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (isTabletOrLandscape) {
            // 560dp converted to pixels using the system display density, not this fragment's own
            // resources.
            val initialWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 560f, Resources.getSystem().displayMetrics).toInt()
            // Integer percent of the screen width, capped at 90. Example: at density 3 this is
            // 1680px; on a 2400px-wide screen 1680*100/2400 = 70, while on a 1680px-wide screen it
            // would be 100 and is capped to 90.
            val widthPercent = ((initialWidth * 100) / resources.displayMetrics.widthPixels).coerceAtMost(90)
            Log.debug(InterstitialGamesCatalogCardFragment.decode(""), InterstitialGamesCatalogCardFragment.decode("") + widthPercent)
            // Only tablets or landscape screens get an explicit width; portrait phones keep the
            // dialog's default width.
            setWidthPercent(widthPercent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.interstitial_viewpager_layout, container, false)
        // Each child view is required; the id of the first missing one is reported
        var id = R.id.back_button
        val backButton = ViewBindings.findChildViewById<NetflixTextButton>(view, id)
        if (backButton != null) {
            id = R.id.closeButton
            val closeButton = ViewBindings.findChildViewById<ImageButton>(view, id)
            if (closeButton != null) {
                id = R.id.done_button
                val doneButton = ViewBindings.findChildViewById<NetflixTextButton>(view, id)
                if (doneButton != null) {
                    id = R.id.interstitial_pager
                    val pager = ViewBindings.findChildViewById<ViewPager2>(view, id)
                    if (pager != null) {
                        id = R.id.interstitial_tab_layout
                        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id)
                        if (tabLayout != null) {
                            id = R.id.primary_button
                            val primaryButton = ViewBindings.findChildViewById<NetflixTextButton>(view, id)
                            if (primaryButton != null) {
                                // The inflated root is cast to CardView, so the layout's root must
                                // be a CardView or this throws ClassCastException.
                                val rawBinding = InterstitialViewpagerLayoutBinding(view as CardView, backButton, closeButton,
                                        doneButton, pager, tabLayout, primaryButton)
                                binding = rawBinding

                                // Set cardview transparency
                                dialog?.run { window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }

                                return rawBinding.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still names that view, because each branch
        // reassigns id just before its own lookup.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(InterstitialGamesCatalogCardFragment.decode("") + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; onViewCreated or
        // handleButtonVisibilityByPage would throw if they ran after this.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // A new presentation session for the publicHandleEdModal view opens each time the dialog
        // starts; onStop closes it.
        sessionId = Logger.startSession(Presentation(AppView.publicHandleEdModal, null))
        Log.debug(InterstitialGamesCatalogCardFragment.decode(""), InterstitialGamesCatalogCardFragment.decode(""))
        Log.debug(InterstitialGamesCatalogCardFragment.decode(""), InterstitialGamesCatalogCardFragment.decode(""))
    }

    override fun onStop() {
        super.onStop()
        Log.debug(InterstitialGamesCatalogCardFragment.decode(""), InterstitialGamesCatalogCardFragment.decode(""))
        // Ends the session only if one is open, then clears the id so a repeated onStop does
        // nothing.
        sessionId?.let { id ->
            Logger.endSession(id)
            Log.debug(InterstitialGamesCatalogCardFragment.decode(""), InterstitialGamesCatalogCardFragment.decode("") + id + ')')
            sessionId = null
        }
    }

    /**
     * Page 0 makes back INVISIBLE, so it keeps its space, and shows next; page 1 shows both back
     * and next; page 2 swaps next for done. Any other position leaves the buttons as they were.
     */
    private fun handleButtonVisibilityByPage(position: Int) {
        val primaryButton = binding!!.primaryButton
        val backButton = binding!!.backButton
        val doneButton = binding!!.doneButton

        when (position) {
            0 -> {
                backButton.visibility = View.INVISIBLE
                primaryButton.visibility = View.VISIBLE
                doneButton.visibility = View.GONE
            }
            1 -> {
                backButton.visibility = View.VISIBLE
                primaryButton.visibility = View.VISIBLE
                doneButton.visibility = View.GONE
            }
            2 -> {
                backButton.visibility = View.VISIBLE
                primaryButton.visibility = View.GONE
                doneButton.visibility = View.VISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets the values stored by newInstance; either may be null if the arguments
        // lack them.
        val pagerAdapter = HandleInterstitialPagerAdapter(this,
                arguments?.getString(avatarUrlKey),
                arguments?.getString(profileNameKey))

        val viewPager2 = binding!!.pager
        val primaryButton = binding!!.primaryButton
        val backButton = binding!!.backButton
        val doneButton = binding!!.doneButton
        val closeButton = binding!!.closeButton
        viewPager2.adapter = pagerAdapter
        // Runs on every page selection, so the buttons follow swipes as well as button clicks.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                handleButtonVisibilityByPage(position)
                Log.debug(InterstitialGamesCatalogCardFragment.decode(""), InterstitialGamesCatalogCardFragment.decode("") + position)
            }
        })

        primaryButton.setOnClickListener { goToNextPage(viewPager2, it) }
        backButton.setOnClickListener { goToPreviousPage(viewPager2, it) }
        doneButton.setOnClickListener { onDoneClick(this, it) }
        closeButton.setOnClickListener { onCloseClick(this, it) }

        val tabLayout = binding!!.tabLayout
        // Attaching the mediator creates one tab per adapter item and keeps tab selection and
        // pager position in sync; configureTab adds nothing to each tab.
        TabLayoutMediator(tabLayout, viewPager2) { tab, i -> configureTab(tab, i) }.attach()
    }

    companion object {
        const val AVATAR_URL = ""
        const val PROFILE_NAME = ""
        const val TAG = ""

        // Both keys are hidden: a blank avatar key falls back to its value's type name, so the name doesn't overwrite it
        private val avatarUrlKey: String = InterstitialGamesCatalogCardFragment.decode("").ifEmpty { android.net.Uri::class.java.name }
        private val profileNameKey: String = InterstitialGamesCatalogCardFragment.decode("")

        /**
         * @param profileName the name of the current profile
         * @param avatarUrl   the URL to the profile's avatar
         */
        fun newInstance(avatarUrl: String?, profileName: String?): InterstitialDialogFragment {
            // The values go into arguments rather than fields, so they are restored when the
            // system recreates the fragment.
            val dialogFragment = InterstitialDialogFragment()
            val args = Bundle()
            args.putString(avatarUrlKey, avatarUrl)
            args.putString(profileNameKey, profileName)
            dialogFragment.arguments = args
            return dialogFragment
        }

        fun configureTab(tab: TabLayout.Tab, i: Int) {
            // Tabs only mirror the pager position; nothing to configure
        }

        fun goToNextPage(viewpager: ViewPager2, v: View?) {
            // There is no bounds check here; ViewPager2 clamps currentItem to its item range, so
            // next on the last page stays put.
            val position = viewpager.currentItem + 1
            viewpager.currentItem = position
        }

        fun goToPreviousPage(viewpager: ViewPager2, v: View?) {
            val position = viewpager.currentItem - 1
            viewpager.currentItem = position
        }

        /**
         * Done and close both just dismiss the dialog; stopping the fragment then ends the logging
         * session in onStop.
         */
        fun onDoneClick(fragment: InterstitialDialogFragment, v: View) {
            fragment.dismiss()
        }

        fun onCloseClick(fragment: InterstitialDialogFragment, v: View) {
            fragment.dismiss()
        }
    }
}
