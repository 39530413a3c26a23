/*
 * Builds URIs from fixed decoded parts plus caller values and starts them as activities, logging
 * an ActivityNotFoundException instead of passing it on. openLink and openAlternateLink build the
 * same shape of URI: a scheme, an authority, a fixed path segment, the numeric id, an optional
 * query parameter and a required one. launchApp tries a chain of fallbacks, and each step runs
 * only when the one before it could not start an activity. Every fixed string is decoded at call
 * time, and the object keeps no state besides its inherited log tag.
 */
package com.netflix.mediaclient.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogContext

object ActivityLauncher : LogContext(StringDecoder.decode("")) {

    /**
     * For example, an id of 42 becomes the path segment "42". A null optionalValue leaves its
     * parameter out, while value is always appended, so the URI carries one or two query
     * parameters.
     */
    fun openLink(context: Context, id: Int, optionalValue: String?, value: String) {
        var builder: Uri.Builder = Uri.Builder().scheme(StringDecoder.decode("")).authority(StringDecoder.decode(""))
            .appendPath(StringDecoder.decode("")).appendPath(id.toString())
        if (optionalValue != null) {
            // appendQueryParameter returns the same builder, so the reassignment and the elvis
            // branch leave builder pointing at the same object.
            builder = builder.appendQueryParameter(StringDecoder.decode(""), optionalValue) ?: builder
        }
        val uri = builder.appendQueryParameter(StringDecoder.decode(""), value).build()
        val intent = Intent(StringDecoder.decode(""), uri)
        try {
            // Only ActivityNotFoundException is caught here; any other exception from starting the
            // activity reaches the caller.
            ContextCompat.startActivity(context, intent, null)
        } catch (e: ActivityNotFoundException) {
            // e.message may be null; it is appended after a fixed prefix to form the logged text.
            val message: String? = StringBuilder(StringDecoder.decode(""))
                .append(e.message).toString()
            Log.error(logTag, message ?: StringDecoder.decode(""))
        }
    }

    /**
     * Builds the same URI shape as openLink from its own decoded parts, and it handles a null
     * optionalValue and a missing handler in the same way.
     */
    fun openAlternateLink(context: Context, id: Int, optionalValue: String?, value: String) {
        var builder: Uri.Builder = Uri.Builder().scheme(StringDecoder.decode("")).authority(StringDecoder.decode(""))
            .appendPath(StringDecoder.decode("")).appendPath(id.toString())
        if (optionalValue != null) {
            builder = builder.appendQueryParameter(StringDecoder.decode(""), optionalValue) ?: builder
        }
        val uri = builder.appendQueryParameter(StringDecoder.decode(""), value).build()
        val intent = Intent(StringDecoder.decode(""), uri)
        try {
            ContextCompat.startActivity(context, intent, null)
        } catch (e: ActivityNotFoundException) {
            val message: String? = StringBuilder(StringDecoder.decode(""))
                .append(e.message).toString()
            Log.error(logTag, message ?: StringDecoder.decode(""))
        }
    }

    // Tries the deep link first, then the app's launch intent, then the store page and finally a web page.
    fun launchApp(context: Context, packageName: String, referrer: String?, deepLink: String?) {
        // The referrer parameter is added first when it is present, then a fixed parameter is
        // always appended. A null deepLink skips straight to the package's launch intent.
        val deepLinkUrl: String? = if (deepLink != null) {
            var builder: Uri.Builder = Uri.parse(deepLink).buildUpon()
            if (referrer != null) {
                builder = builder.appendQueryParameter(StringDecoder.decode(""), referrer) ?: builder
            }
            builder.appendQueryParameter(StringDecoder.decode(""), StringDecoder.decode("")).build().toString()
        } else {
            null
        }
        if (deepLinkUrl != null) {
            val uri = Uri.parse(deepLinkUrl)
            val intent = Intent(StringDecoder.decode(""), uri)
            try {
                ContextCompat.startActivity(context, intent, null)
                // Returning on success keeps the later fallbacks from starting a second activity;
                // on failure the method falls through to the next step.
                return
            } catch (e: ActivityNotFoundException) {
                val message: String? = StringBuilder(StringDecoder.decode(""))
                    .append(e.message).toString()
                Log.error(logTag, message ?: StringDecoder.decode(""))
            }
        }
        // Returns null when the package is not installed or has no launcher activity, and that
        // null selects the intent built from packageName.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            // This call is outside any try, so a failure here propagates to the caller.
            ContextCompat.startActivity(context, launchIntent, null)
        } else {
            val intent = Intent(StringDecoder.decode(""))
            intent.data = Uri.parse(StringDecoder.decode("") + packageName)
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            // referrer may be null, and the extra is then stored with a null value.
            intent.putExtra(StringDecoder.decode(""), referrer)
            try {
                ContextCompat.startActivity(context, intent, null)
            } catch (e: ActivityNotFoundException) {
                val message: String? = StringBuilder(StringDecoder.decode(""))
                    .append(e.message).toString()
                Log.error(logTag, message ?: StringDecoder.decode(""))
                // The URI is built from a fixed prefix, packageName, a fixed separator and
                // referrer.
                val webUri = Uri.parse(
                    StringBuilder(StringDecoder.decode("")).append(packageName)
                        .append(StringDecoder.decode("")).append(referrer).toString()
                )
                val webIntent = Intent(StringDecoder.decode(""), webUri)
                try {
                    // This is the last fallback: a failure is only logged and nothing tells the
                    // caller.
                    ContextCompat.startActivity(context, webIntent, null)
                } catch (e2: ActivityNotFoundException) {
                    val webMessage: String? = StringBuilder(StringDecoder.decode(""))
                        .append(e2.message).toString()
                    Log.error(logTag, webMessage ?: StringDecoder.decode(""))
                }
            }
        }
    }
}
