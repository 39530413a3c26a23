package com.netflix.mediaclient.ui.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.netflix.cl.model.AppView
import com.netflix.games.social.SocialConstants
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragment
import com.netflix.mediaclient.ui.menu.menu2.SocialMenuFragment

/**
 * Hosts the Netflix menu: the classic settings menu ([SocialMenuFragment] when social is on, else
 * [MenuFragment]) or a discovery page ([DiscoveryMenuFragment]), as [MenuSettingType] says.
 */
class MenuActivity : SdkBaseActivity() {

    private val menuCallbacks: MenuActivityCallbacks?
        get() = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? MenuActivityCallbacks

    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.MenuActivity

    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

    override fun getUiScreen(): AppView = AppView.netflixGameMenu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, createMenuFragment(menuSettingType()), FRAGMENT_TAG)
                .commitNow()
        }
        // Back closes the menu as its close action does: a profile still without its required handle is sent to make one
        onBackPressedDispatcher.addCallback(this) {
            menuCallbacks?.willStartHandleCreationFlow()
            finish()
        }
    }

    override fun onNetworkChange() {
        menuCallbacks?.onNetworkChange()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from a profile or handle page: the menu shows the profiles as they are now
        menuCallbacks?.refreshProfilesList()
    }

    private fun menuSettingType(): MenuSettingType {
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(typeExtraKey, MenuSettingType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(typeExtraKey) as? MenuSettingType
        }
        return type ?: MenuSettingType.MENU_SETTINGS
    }

    private fun createMenuFragment(type: MenuSettingType): Fragment = when (type) {
        MenuSettingType.MENU_SETTINGS ->
            if (SocialConstants.isSocialEnabled()) SocialMenuFragment.newInstance() else MenuFragment.newInstance()
        else -> DiscoveryMenuFragment.newInstance(type)
    }

    companion object {
        private const val FRAGMENT_TAG = "menu"

        private lateinit var typeExtraKey: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            // A hidden string: a blank key falls back to its value's type name, apart from the session key
            typeExtraKey = MenuCL.decodeString("").ifEmpty { MenuSettingType::class.java.name }
        }

        /** Opens the menu page [type]; [newTask] when [context] is not an activity's. */
        @JvmStatic
        fun startMenuSettingsActivity(
            context: Context,
            type: MenuSettingType = MenuSettingType.MENU_SETTINGS,
            newTask: Boolean = context !is Activity,
            netflixActivitySessionKey: String,
        ) {
            val intent = Intent(context, MenuActivity::class.java).putExtra(typeExtraKey, type)
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            context.startActivity(intent)
        }
    }
}
