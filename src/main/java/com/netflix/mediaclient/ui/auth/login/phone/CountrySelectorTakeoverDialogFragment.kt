/*
 * Shows a full-screen dialog listing phone country codes so the user can pick one, with a toolbar
 * search that narrows the list. newInstance stores the current location country id in the
 * arguments. onCreateView reads that id, gets an activity-scoped SdkAuthViewModel, observes its
 * countries into phoneCodesData and a fresh CountryAdapter, then asks the view model to fetch the
 * login config. The search listener filters the same phoneCodesData into the adapter. A row tap
 * reaches selectCountryCode through OnCountrySelectedListener, which hands the code to the view
 * model and dismisses the dialog.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.SearchView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.DialogCountrySelectorTakeoverBinding

class CountrySelectorTakeoverDialogFragment : AppCompatDialogFragment() {

    companion object {
        const val TAG = ""
        const val ARG_CURRENT_LOCATION_ID = ""

        /**
         * Creates a new instance of [CountrySelectorTakeoverDialogFragment].
         */
        @JvmStatic
        fun newInstance(currentLocationCountryId: String? = null) =
            CountrySelectorTakeoverDialogFragment().apply {
                // The frameless style here and the MATCH_PARENT window size set in onStart
                // together make the dialog take over the whole screen.
                setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Dialog)

                arguments = Bundle().apply {
                    // Key of the current location country id argument
                    putString(CountryFlagPicker.decryptString(""), currentLocationCountryId)
                }
            }
    }

    // ViewModel to fetch country code data from
    private var viewModel: SdkAuthViewModel? = null

    // Collection of country codes
    private val phoneCodesData = mutableListOf<PhoneCodeListWrapper>()
    /**
     * Stays null until the first countries emission, so search input typed before data arrives
     * changes nothing.
     */
    private var countryAdapter: CountryAdapter? = null

    // Listener to get callback from the adapter
    private var onCountrySelectedListener: OnCountrySelectedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DialogCountrySelectorTakeoverBinding.bind(
                inflater.inflate(
                    R.layout.dialog_country_selector_takeover,
                    container,
                    false
                )
            )

        with(binding.recyclerView) {
            setHasFixedSize(true)
            // With no arguments this is null, and equals(null, true) is false, so no row is marked
            // as the current location.
            val currentLocationCountryId = arguments?.getString(CountryFlagPicker.decryptString(""))

            onCountrySelectedListener = OnCountrySelectedListener { code ->
                selectCountryCode(code)
            }

            // Scoped to the activity, so selection state is shared with other screens of that
            // activity; with no activity the view model stays null and every later viewModel call
            // is skipped.
            activity?.let {
                viewModel = ViewModelProvider(it, SdkAuthViewModelFactory(it))
                    .get(SdkAuthViewModel::class.java)
            }

            // Every emission clears and rebuilds the list that the search filter reads.
            viewModel?.countries?.observe(this@CountrySelectorTakeoverDialogFragment) { data ->
                phoneCodesData.clear()
                data.orEmpty().map {
                    // Countries lacking a prefix or a name are dropped; for example, 3 countries
                    // with one missing its prefix give 2 rows.
                    if (it.phoneCodePrefix != null && it.name?.value != null) {
                        phoneCodesData.add(
                            PhoneCodeListWrapper(
                                PhoneCode(
                                    id = it.code,
                                    code = it.phoneCodePrefix,
                                    name = it.name.value
                                ),
                                it.code.equals(currentLocationCountryId, true)
                            )
                        )
                    }
                }
                // A new adapter is built and set on each emission, so any earlier filtered view is
                // replaced by the full list.
                countryAdapter = CountryAdapter(onCountrySelectedListener, phoneCodesData).apply {
                    adapter = this
                }
            }

            // Called after the observer is registered, so the fetched countries reach it.
            viewModel?.fetchLoginConfig()
        }

        initToolBar(binding)

        return binding.root
    }

    fun initToolBar(binding: DialogCountrySelectorTakeoverBinding) {
        binding.toolbar.run {
            setNavigationOnClickListener {
                dismiss()
            }

            inflateMenu(R.menu.toolbar_search_menu)
            val searchItem = menu?.findItem(R.id.search)
            val searchView = searchItem?.actionView as SearchView?
            searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // onQueryTextChange function gets triggered when there is any change in the query of the search view.
                override fun onQueryTextChange(newText: String?): Boolean {
                    // TextUtils.isEmpty is true for null, so newText is non-null inside this
                    // branch.
                    if (!TextUtils.isEmpty(newText)) {

                        // Case-insensitive name-prefix match into a new list; "un" keeps "United
                        // States" but not "Tunisia". phoneCodesData is left intact, so clearing
                        // the query restores every row.
                        val filteredData = phoneCodesData.filter { data ->
                            data.phoneCode.name.startsWith(newText!!, ignoreCase = true)
                        }

                        // Update the adapter with filtered data
                        countryAdapter?.swapData(filteredData)
                    } else {
                        // If query is empty, display all data
                        countryAdapter?.swapData(phoneCodesData)
                    }
                    // False leaves SearchView to run its own default handling.
                    return false
                }

                // onQueryTextSubmit gets triggered when the user presses the search button on the keyboard.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return false
                }

            })
            searchView?.run {
                // Search hint and expanded search field
                queryHint = getString(R.string.search)
                // Opens the field expanded instead of as an icon, and the next line focuses it.
                isIconified = false
                requestFocusFromTouch()
                // Collapse the search view when it is closed
                setOnCloseListener {
                    // The returned true tells SearchView the close is handled, so its own default
                    // close handling does not run.
                    collapseSearchView(searchItem)
                }
            }
        }
    }

    /**
     * Collapses the search view when it is closed.
     * Here ***item*** is the MenuItem
     */
    private fun collapseSearchView(item: MenuItem?): Boolean {
        // Collapse the view
        item?.collapseActionView()
        return true
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            MATCH_PARENT, MATCH_PARENT
        )
    }

    /**
     * Logs the pick, passes it to the view model, then closes the dialog.
     */
    private fun selectCountryCode(phoneCode: PhoneCode) {
        Log.debug(CountryFlagPicker.decryptString(""), CountryFlagPicker.decryptString("") + phoneCode)
        viewModel?.handleCountryCodeSelected(phoneCode)
        dismiss()
    }

    /**
     * A fun interface, so the listener can be created from a lambda.
     */
    fun interface OnCountrySelectedListener {
        fun onCountrySelected(phoneCode: PhoneCode)
    }
}
