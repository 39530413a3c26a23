/*
 * Declares a class whose only constructor is private, so no code outside the class can create an
 * instance.
 */
package com.netflix.mediaclient.service.websocket

class WebSocketHelper private constructor()
