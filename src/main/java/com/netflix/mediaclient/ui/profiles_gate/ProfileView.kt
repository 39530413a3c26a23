/*
 * A FrameLayout that inflates a profile layout, finds its avatar, pin lock, handle icon, handle
 * text, handle container and name child views, exposes them as public properties and adds the
 * inflated root as a child. The constructor does all of this, so the properties are ready once
 * construction returns; if any child is not found, construction throws instead. The companion's
 * initializer loads message strings when the class loads, before any instance is built.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ProfileViewBinding

class ProfileView : FrameLayout {
    /**
     * Each lateinit property is assigned only after all six lookups succeed, so a ProfileView
     * whose constructor returned has every one of them set.
     */
    lateinit var avatar: NetflixImageView

    lateinit var profileName: NetflixTextView

    lateinit var profileHandle: NetflixTextView

    lateinit var profileHandleContainer: LinearLayout

    lateinit var profileHandleIcon: NetflixImageView

    lateinit var pinLock: NetflixImageView

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr) {
        inflateView(context)
    }

    private fun inflateView(context: Context) {
        // Inflated with no parent and attachToRoot false; the root is attached to this FrameLayout
        // later by addView.
        val view: View = LayoutInflater.from(context).inflate(R.layout.profile_view, null, false)
        // The lookups run in a fixed order: avatar, pin lock, handle icon, handle, handle
        // container, then name. i is reassigned before each lookup, so the failure path below gets
        // the right id.
        var i = R.id.avatar
        val avatar: NetflixImageView? = ViewBindings.findChildViewById(view, i)
        if (avatar != null) {
            i = R.id.avatar_pin_lock
            val pinLock: NetflixImageView? = ViewBindings.findChildViewById(view, i)
            if (pinLock != null) {
                i = R.id.icon_handle
                val profileHandleIcon: NetflixImageView? = ViewBindings.findChildViewById(view, i)
                if (profileHandleIcon != null) {
                    i = R.id.profile_handle
                    val profileHandle: NetflixTextView? = ViewBindings.findChildViewById(view, i)
                    if (profileHandle != null) {
                        i = R.id.profile_handle_container
                        val profileHandleContainer: LinearLayout? = ViewBindings.findChildViewById(view, i)
                        if (profileHandleContainer != null) {
                            i = R.id.profile_name
                            val profileName: NetflixTextView? = ViewBindings.findChildViewById(view, i)
                            if (profileName != null) {
                                // This cast throws ClassCastException if the layout's root is not
                                // a ConstraintLayout.
                                val root = view as ConstraintLayout
                                val binding: ProfileViewBinding = ProfileViewBinding(
                                    root,
                                    avatar,
                                    pinLock,
                                    profileHandleIcon,
                                    profileHandle,
                                    profileHandleContainer,
                                    profileName
                                )
                                this.avatar = avatar
                                this.profileName = profileName
                                this.profileHandle = profileHandle
                                this.profileHandleContainer = profileHandleContainer
                                this.profileHandleIcon = profileHandleIcon
                                this.pinLock = pinLock
                                // The root was inflated without a parent, so it has no layout
                                // params; FrameLayout supplies its defaults here.
                                addView(root)
                                return
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first child view that could not be found
        val missing = view.getResources().getResourceName(i)
        val msg = missingViewMessagePrefix + missing
        // For example, if profile_handle is missing, i is R.id.profile_handle and the message ends
        // with that resource name. The exception escapes the constructor, so the view is never
        // created.
        throw NullPointerException(msg)
    }

    /**
     * Accessibility services announce this view as a button.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }

    companion object {
        /**
         * This runs when the class loads, so missingViewMessagePrefix is set before any
         * constructor can reach the failure path.
         */
        init {
            ProfileView.initStrings(false)
        }

        private lateinit var contextParamMessage: String
        private lateinit var missingViewMessagePrefix: String
        private lateinit var classNameMessage: String
        private lateinit var setterNullMessage: String
        private lateinit var bindingNullMessage: String

        /**
         * With reinit true, it first runs the false path and then assigns all five fields again.
         * Either way, every field ends up set from ProfilesGateRepositoryImpl.decodeString.
         */
        @JvmStatic
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            contextParamMessage = ProfilesGateRepositoryImpl.decodeString("")
            missingViewMessagePrefix = ProfilesGateRepositoryImpl.decodeString("")
            classNameMessage = ProfilesGateRepositoryImpl.decodeString("")
            setterNullMessage = ProfilesGateRepositoryImpl.decodeString("")
            bindingNullMessage = ProfilesGateRepositoryImpl.decodeString("")
        }
    }
}
