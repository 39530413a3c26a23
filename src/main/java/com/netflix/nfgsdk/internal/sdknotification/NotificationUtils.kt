/*
 * Declares a class whose only constructor is private, so outside code cannot instantiate it.
 */
package com.netflix.nfgsdk.internal.sdknotification

class NotificationUtils private constructor()
