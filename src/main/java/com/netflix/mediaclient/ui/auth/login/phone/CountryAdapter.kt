/*
 * Adapts a list of phone-code entries for a RecyclerView country picker. The list is re-sorted on
 * construction and in swapData, so entries at the current location come first and the rest follow
 * by name. Each bound row shows the formatted name and code, highlights a current-location entry
 * with a label and background, and reports a tap to the listener. ViewHolder finds its two child
 * views by id and throws NullPointerException, naming the missing id, if either is absent.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.CountryListItemBinding

class CountryAdapter(
    countrySelection: CountrySelectorTakeoverDialogFragment.OnCountrySelectedListener?,
    listData: List<PhoneCodeListWrapper>?
): RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    /**
     * Holds the sorted list from sortData, a new list separate from the caller's; null is treated
     * as empty.
     */
    @JvmField
    var countries: List<PhoneCodeListWrapper>?
    @JvmField
    val countrySelectedListener: CountrySelectorTakeoverDialogFragment.OnCountrySelectedListener?

    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBindViewHolder is never called for it.
        return countries?.size ?: 0
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        private val binding: CountryListItemBinding

        val textView: TextView
        val currentLocationLabel: TextView

        init {
            // Holds the id of the view being looked up, so a missing one can be reported
            var missingViewId = R.id.currentLocationLabel
            // The text view is looked up only after the label is found, so missingViewId names the
            // first missing view.
            val label = ViewBindings.findChildViewById<TextView>(itemView, missingViewId)
            var text: TextView? = null
            if (label != null) {
                missingViewId = R.id.text
                text = ViewBindings.findChildViewById(itemView, missingViewId)
            }
            if (label == null || text == null) {
                throw NullPointerException(resourceNotFoundPrefix + itemView.resources.getResourceName(missingViewId))
            }
            binding = CountryListItemBinding(itemView as LinearLayout, label, text)
            textView = text
            currentLocationLabel = label
        }

        companion object {
            private lateinit var textViewExpressionMessage: String
            private lateinit var bindingExpressionMessage: String
            private lateinit var itemViewParamMessage: String
            private lateinit var currentLocationExpressionMessage: String
            private lateinit var resourceNotFoundPrefix: String
            
            /**
             * Its strings come from CountryFlagPicker.decryptString, so first use of ViewHolder
             * also initializes CountryFlagPicker's companion.
             */
            init {
                initStrings(false)
            }

            @JvmStatic
            fun initStrings(isUnused: Boolean) {
                if (isUnused) {
                    initStrings(isUnused = false)
                }
                textViewExpressionMessage = CountryFlagPicker.decryptString("")
                itemViewParamMessage = CountryFlagPicker.decryptString("")
                bindingExpressionMessage = CountryFlagPicker.decryptString("")
                resourceNotFoundPrefix = CountryFlagPicker.decryptString("")
                currentLocationExpressionMessage = CountryFlagPicker.decryptString("")
            }
            
        }
    }

    init {
        countrySelectedListener = countrySelection
        countries = listData
        // Sorted at construction, so rows are ordered before the first layout.
        countries = sortData(countries)
    }

    fun sortData(listData: List<PhoneCodeListWrapper>?): List<PhoneCodeListWrapper>? {
        // false sorts before true, so entries with currentLocation set lead; names break ties.
        // Example: France(false), Canada(true), Brazil(false) sorts to Canada, Brazil, France.
        return listData?.sortedWith(compareBy({ !it.currentLocation }, { it.phoneCode.name }))
    }

    fun swapData(newData: List<PhoneCodeListWrapper>?) {
        this.countries = sortData(newData)
        // The whole list is redrawn because no per-item change is computed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val selectedCountry = countries?.get(position)

        // If phoneCode is null, the recycled holder keeps whatever text, listener and background
        // it last had.
        selectedCountry?.phoneCode?.let { phoneCode ->
            holder.textView.text = holder.itemView.context?.getString(
                R.string.country_name_and_phone_code, phoneCode.name, phoneCode.code)

            holder.itemView.setOnClickListener {
                // The listener reports the entry captured at bind time, not a position read at
                // click time.
                countrySelectedListener?.onCountrySelected(selectedCountry.phoneCode)
            }

            // Both branches set the label and background because holders are recycled; otherwise a
            // reused row could keep the highlight.
            if (selectedCountry.currentLocation) {
                holder.currentLocationLabel.visibility = View.VISIBLE
                holder.itemView.setBackgroundResource(R.drawable.selected_country_background)
            } else {
                holder.currentLocationLabel.visibility = View.GONE
                holder.itemView.background = null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent is passed for layout params, while attachToRoot false leaves attaching to the
        // RecyclerView.
        return ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_country_selector_takeover, parent, false)
        )
    }

    companion object {
        private lateinit var wrapperParamMessage: String
        private lateinit var parentParamMessage: String
        private lateinit var adapterParamMessage: String
        private lateinit var viewHolderParamMessage: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(isUnused: Boolean) {
            if (isUnused) {
                initStrings(isUnused = false)
            }
            wrapperParamMessage = CountryFlagPicker.decryptString("")
            parentParamMessage = CountryFlagPicker.decryptString("")
            adapterParamMessage = CountryFlagPicker.decryptString("")
            viewHolderParamMessage = CountryFlagPicker.decryptString("")
        }
    }
}
