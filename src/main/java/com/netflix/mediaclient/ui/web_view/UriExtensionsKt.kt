/*
 * Adds Uri predicates that accept a host equal to a domain or ending with it, then compare the
 * first path segment case-insensitively against names decoded once when the file's class loads.
 */
@file:JvmName("UriExtensionsKt")

package com.netflix.mediaclient.ui.web_view

import android.net.Uri
import com.netflix.games.discovery.cl.StringConcat

private val netflixDomain = UriExtensions.decrypt("")

private val pathPrivacy = UriExtensions.decrypt("")

private val pathLoginHelp = UriExtensions.decrypt("")

private val googleDomain = UriExtensions.decrypt("")

private val pathTerms = UriExtensions.decrypt("")

/**
 * A null host fails both the equality and the suffix test, so the result is false.
 */
fun Uri.isDomain(domain: String) = host == domain || host?.endsWith(StringConcat.concat("", domain)) == true

/**
 * A Uri with no path segments gives null from getOrNull(0), and the comparison then falls to
 * false.
 */
fun Uri.isNetflixLoginHelp() = isDomain(netflixDomain) && pathSegments.getOrNull(0)
    ?.equals(pathLoginHelp, ignoreCase = true) == true

fun Uri.isGooglePrivacy() = isDomain(googleDomain) && pathSegments.getOrNull(0)
    ?.equals(pathPrivacy, ignoreCase = true) == true

fun Uri.isGoogleTerms() = isDomain(googleDomain) && pathSegments.getOrNull(0)
    ?.equals(pathTerms, ignoreCase = true) == true
