/*
 * Abstract base activity that watches connectivity, sends the user to an app store, checks player
 * access and can end the app. onCreate gets the VisibilityCounterViewModel and registers a network
 * callback. Its events go through a one-second debounce on the main handler before reaching the
 * overridable onNetworkChange, and onDestroy unregisters the callback. goPlayStore tries up to
 * three resolvable store intents in order and calls killApp when none resolves;
 * openFindMoreNetflixGames reuses it when a package is missing. doCheckAuth runs the access check
 * on the ViewModel's scope and finishes the activity on the main thread when access is granted.
 */
package com.netflix.mediaclient.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.AccessClientImpl
import com.netflix.games.player.access.AccessState
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.ActivityUtil
import com.netflix.mediaclient.util.DeviceUtil
import com.netflix.mediaclient.util.DeviceUtils
import com.netflix.mediaclient.util.MainHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class SdkBaseActivity : NetflixActivity() {

    companion object {
        const val TAG = ""
    }

    /**
     * Set in onCreate and must exist before doCheckAuth, which launches on its viewModelScope, so
     * a running check is cancelled when the ViewModel is cleared.
     */
    private lateinit var viewModel: VisibilityCounterViewModel

    /**
     * Runs after a delay, so it can fire after onDestroy; the destroyed check keeps
     * onNetworkChange from running on a destroyed activity.
     */
    private val networkChangeTask = Runnable {
        if (!ActivityUtil.isActivityDestroyed(this)) {
            onNetworkChange()
        }
    }

    /**
     * Kept as a field because unregisterNetworkCallback in onDestroy needs the same instance that
     * onCreate registered.
     */
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    /**
     * Hook for subclasses, called on the main thread once per burst of network events and only
     * while the activity is not destroyed.
     */
    open fun onNetworkChange() {
        // no-op
    }

    // Debounces network changes: only the last one within a second is delivered.
    private fun handleNetworkChanged() {
        // Example: onLost at 0 ms, then onAvailable at 300 ms; the second call removes the first
        // post, so onNetworkChange runs once at about 1300 ms.
        MainHandler.handler.removeCallbacks(networkChangeTask)
        MainHandler.handler.postDelayed(networkChangeTask, 1000L)
    }

    fun doCheckAuth() {
        // The cast requires accessApi to be an AccessClientImpl; any other type throws
        // ClassCastException here, before the coroutine starts.
        val gameApi = NetflixGames.getInstance().accessApi as AccessClientImpl
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher; for any state other than PLAYER_ACCESS_OK the activity
            // stays open and nothing else happens.
            val response = gameApi.accessService.checkPlayerAccess(NetflixActivitySessionKeyGenerator.decrypt(""))
            if (response.state == AccessState.PLAYER_ACCESS_OK) {
                // finish() is called from the main thread, hence the switch back from IO.
                withContext(Dispatchers.Main) {
                    finish()
                }
            }
        }
    }

    fun goPlayStore(packageName: String, reason: String) {
        val intentToLaunch: Intent

        // On Amazon devices an intent without an action is tried first; once it resolves, this
        // branch returns whether or not the launch succeeds, so the later intents are not tried.
        if (DeviceUtils.isAmazonDevice()) {
            Log.debug(NetflixActivitySessionKeyGenerator.decrypt(""), NetflixActivitySessionKeyGenerator.decrypt(""))
            val amazonIntent = Intent()
            amazonIntent.setData(Uri.parse(NetflixActivitySessionKeyGenerator.decrypt("") + packageName))
            if (DeviceUtil.resolveActivityInfo(this, amazonIntent) != null) {
                Log.debug(NetflixActivitySessionKeyGenerator.decrypt(""), NetflixActivitySessionKeyGenerator.decrypt(""))
                intentToLaunch = amazonIntent
                intentToLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    startActivity(intentToLaunch)
                    return
                } catch (e: ActivityNotFoundException) {
                    Log.info(NetflixActivitySessionKeyGenerator.decrypt(""), NetflixActivitySessionKeyGenerator.decrypt(""))
                    return
                }
            }
        }

        // Second choice is an intent with an explicit action; if it does not resolve, an
        // action-less intent with another URI is tried, and if that also fails the app is killed
        // with the given reason.
        val playStoreIntent = Intent(NetflixActivitySessionKeyGenerator.decrypt(""))
        playStoreIntent.setData(Uri.parse(NetflixActivitySessionKeyGenerator.decrypt("") + packageName))
        if (DeviceUtil.resolveActivityInfo(this, playStoreIntent) != null) {
            Log.debug(NetflixActivitySessionKeyGenerator.decrypt(""), NetflixActivitySessionKeyGenerator.decrypt(""))
            intentToLaunch = playStoreIntent
        } else {
            Log.debug(NetflixActivitySessionKeyGenerator.decrypt(""), NetflixActivitySessionKeyGenerator.decrypt(""))
            val fallbackIntent = Intent()
            fallbackIntent.setData(Uri.parse(NetflixActivitySessionKeyGenerator.decrypt("") + packageName))
            if (DeviceUtil.resolveActivityInfo(this, fallbackIntent) != null) {
                Log.debug(NetflixActivitySessionKeyGenerator.decrypt(""), NetflixActivitySessionKeyGenerator.decrypt(""))
                intentToLaunch = fallbackIntent
            } else {
                Log.info(NetflixActivitySessionKeyGenerator.decrypt(""), NetflixActivitySessionKeyGenerator.decrypt(""))
                killApp(reason)
                return
            }
        }

        // A failed launch here is only logged; neither finish nor killApp runs.
        intentToLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(intentToLaunch)
        } catch (e2: ActivityNotFoundException) {
            Log.info(NetflixActivitySessionKeyGenerator.decrypt(""), NetflixActivitySessionKeyGenerator.decrypt(""))
        }
    }

    /**
     * Passes this app's own package name to goPlayStore, so reason is used only if no store intent
     * resolves and killApp runs.
     */
    fun goPlayStoreAndCheckAuth(reason: String) {
        val name = packageName
        goPlayStore(name, reason)
    }

    /**
     * The process kill runs 200 ms later on the main handler, after finish() has already been
     * requested for this activity.
     */
    fun killApp(reason: String) {
        Log.info(NetflixActivitySessionKeyGenerator.decrypt(""), NetflixActivitySessionKeyGenerator.decrypt("") + reason)
        finish()
        MainHandler.handler.postDelayed({
            Log.info(NetflixActivitySessionKeyGenerator.decrypt(""), NetflixActivitySessionKeyGenerator.decrypt(""))
            DeviceUtil.killApp(application)
        }, 200L)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // ViewModelProvider returns the same instance across configuration changes, so the
        // visibility counter rises only when a new ViewModel is first created.
        viewModel = ViewModelProvider(this).get(VisibilityCounterViewModel::class.java)
        // Both callbacks defer to handleNetworkChanged, which posts the work onto the main
        // handler.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                handleNetworkChanged()
            }

            override fun onLost(network: Network) {
                handleNetworkChanged()
            }
        }

        // Several transport types are OR'ed, so the request matches any Wi-Fi or cellular network
        // that has the internet capability.
        val callbackBuilder = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        val networkRequest = callbackBuilder.build()

        (getSystemService(ConnectivityManager::class.java) as ConnectivityManager)
            .registerNetworkCallback(networkRequest, networkCallback)
    }

    /**
     * A still-pending networkChangeTask stays on the handler after this; its destroyed check makes
     * it a no-op.
     */
    override fun onDestroy() {
        (getSystemService(ConnectivityManager::class.java) as ConnectivityManager)
            .unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    fun openFindMoreNetflixGames(reason: String) {
        // getPackageInfo throws NameNotFoundException when the package is not installed, which
        // sends the user to the store page for that package instead.
        try {
            packageManager.getPackageInfo(NetflixActivitySessionKeyGenerator.decrypt(""), 0)
        } catch (e: PackageManager.NameNotFoundException) {
            goPlayStore(NetflixActivitySessionKeyGenerator.decrypt(""), reason)
            return
        }
        val intent = Intent(NetflixActivitySessionKeyGenerator.decrypt(""))
        val data = Uri.parse(NetflixActivitySessionKeyGenerator.decrypt(""))
        intent.setData(data)
        // No ActivityNotFoundException handler surrounds this launch, so such an exception
        // propagates to the caller.
        startActivity(intent)
    }
}
