/*
 * Builds Volley network dispatchers. Each creation is logged at verbose level with its debug data,
 * and then a plain NetworkDispatcher is built from the same queue, network, cache and delivery.
 * The log tag and message format are static strings decoded once when the class loads.
 */
package com.netflix.mediaclient.net;

import com.netflix.android.volley.Cache;
import com.netflix.android.volley.INetworkDispatcher;
import com.netflix.android.volley.Network;
import com.netflix.android.volley.NetworkDispatcher;
import com.netflix.android.volley.NetworkDispatcherFactory;
import com.netflix.android.volley.ResponseDelivery;
import com.netflix.mediaclient.Log;

import java.util.concurrent.BlockingQueue;

public final class LoggingDispatcherFactory extends NetworkDispatcherFactory {
	static String logTag, logMessage;
	static {
		initStrings(false);
	}

    @Override
    public final INetworkDispatcher create(BlockingQueue queue, Network network, Cache cache, ResponseDelivery delivery, String debugData) {
        // debugData is both logged and passed unchanged to the dispatcher.
        Log.verboseFormat(logTag, logMessage, debugData);
        return new NetworkDispatcher(queue, network, cache, delivery, debugData);
    }
    
    public static void initStrings(boolean reset) {
	    if(reset)
		    initStrings(false);
	    logTag = HttpClientProvider.decodeString("");
	    logMessage = HttpClientProvider.decodeString("");
    }
}
