/*
 * Shows the player gate as a Compose dialog and reports its outcome through a listener.
 * showIfConfigured reports success with year 0 at once when there is no FragmentManager or the
 * location is disabled. Otherwise it replaces any gate already shown under the same tag, stores
 * the app view and location in the arguments, and wires both callbacks. onCreateView builds the
 * view model from those arguments, the config and the listener, or dismisses and reports year 0
 * when no config exists. The navigation level started at setup is ended in onDestroyView.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.util.withTestTag

internal class PlayerGateDialog : DialogFragment() {

    /**
     * The view model factory captures this at view creation, so setListener must run before the
     * dialog is shown.
     */
    private var listener: PlayerGateViewModel.Listener? = null

    /**
     * Assigned only when a config exists at view creation; onDestroyView checks whether it was
     * initialized before using it.
     */
    private lateinit var viewModel: PlayerGateViewModel

    private val playerGateConfig: PlayerGateConfig?
        get() = PlayerGateConfigProvider.playerGateConfigProvider.ngpPlayerGateConfig

    fun setupViewModel(config: PlayerGateConfig) {
        // Scoped to this fragment, so the factory runs only when no view model exists yet and a
        // recreated view reuses the same one.
        viewModel = ViewModelProvider(
            this,
            PlayerGateViewModel.Factory(
                cl = PlayerGateClImpl(),
                arguments = arguments,
                config = config,
                listener = listener,
            ),
        )[PlayerGateViewModel::class.java]
        // Paired with endNavigationLevel in onDestroyView.
        viewModel.startNavigationLevel(requireActivity())
        // Tied to the view's lifecycle, so the observer stops when the view is destroyed; an
        // OnDismiss event closes the dialog.
        viewModel.uiEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is PlayerGateViewModel.Event.OnDismiss -> dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Taps outside do nothing, but back still cancels and reaches onCancel.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /** Back cancels the dialog: the gate ends as with its close button (its listener is told). */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val config = playerGateConfig
        return if (config != null) {
            setupViewModel(config)
            ComposeView(requireContext()).apply {
                setContent {
                    // The config is read again on each composition; if it has become null, the
                    // gate reports year 0 instead of drawing the UI.
                    playerGateConfig?.let {
                        PlayerGateUi(viewModel, Modifier.withTestTag(PlayerGateConfigProviderImpl.decryptString("")))
                    } ?: viewModel.onBirthYearValidated(0)
                }
            }
        } else {
            // With no config there is no view model; the gate is closed and reported as passed
            // with year 0, and an empty view is returned because one is required.
            dismiss()
            listener?.onBirthYearValidated(0)
            ComposeView(requireContext())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::viewModel.isInitialized) viewModel.endNavigationLevel(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val orientation = resources.configuration.orientation
            // The dialog takes 90% of the screen width, and its height wraps the content.
            val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            // Clears the window background so only the composed content is drawn.
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    fun setListener(listener: PlayerGateViewModel.Listener) {
        this.listener = listener
    }

    companion object {
        /**
         * The tag used when a caller gives none; it is both the lookup key for an earlier gate and
         * the tag of the new one.
         */
        private val defaultTag = PlayerGateConfigProviderImpl.decryptString("")

        // Blank hidden keys would put both arguments under one name: each falls back to its type's name
        private val appViewKey = PlayerGateConfigProviderImpl.decryptString("").ifEmpty { AppView::class.java.name }

        private val locationKey = PlayerGateConfigProviderImpl.decryptString("").ifEmpty { PlayerGateLocation::class.java.name }

        private fun noop() {}

        fun showIfConfigured(
            fragmentManager: FragmentManager?,
            location: PlayerGateLocation,
            appView: AppView? = AppView.parentalControlsModal,
            tag: String = defaultTag,
            onDialogCancelled: () -> Unit = ::noop,
            onBirthYearValidated: (Int) -> Unit,
        ) {
            // Without a fragment manager the gate cannot be shown, so it counts as passed with
            // year 0.
            if (fragmentManager == null) {
                onBirthYearValidated(0)
                return
            }
            val provider = PlayerGateConfigProvider.playerGateConfigProvider
            // A location outside the config's list skips the gate the same way.
            if (!provider.isLocationEnabled(location)) {
                onBirthYearValidated(0)
                return
            }
            // The safe cast ignores other fragments that share the tag; only an earlier gate
            // dialog is closed, so at most one gate is open per tag.
            fragmentManager.findFragmentByTag(tag)
                ?.let { it as? PlayerGateDialog }  // an earlier gate (the tags are hidden, like the pages' under it)
                ?.dismissAllowingStateLoss()
            PlayerGateDialog().apply {
                // The view model factory reads these arguments.
                arguments = Bundle().apply {
                    putSerializable(appViewKey, appView)
                    putSerializable(locationKey, location)
                }
                // Adapts the two lambdas to the view model's listener interface.
                setListener(object : PlayerGateViewModel.Listener {
                    override fun onBirthYearValidated(birthYear: Int) {
                        onBirthYearValidated.invoke(birthYear)
                    }

                    override fun onDialogCancelled() {
                        onDialogCancelled.invoke()
                    }
                })
            }.show(fragmentManager, tag)
        }
    }
}
