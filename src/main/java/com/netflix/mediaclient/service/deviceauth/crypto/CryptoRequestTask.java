/*
 * Runs one HTTP POST on an AsyncTask worker thread and passes the outcome to a DrmResultCallback.
 * The subclass supplies the URL and fills in the request, and the task applies fixed connect and
 * read timeouts before executing it. A 200 response's body goes to onResponse. A 400 calls
 * onFailure and nothing else. Any other status, or a caught I/O error, is logged and onResponse
 * receives null. The static initializer fills the log strings through initStrings before any
 * instance exists.
 */
package com.netflix.mediaclient.service.deviceauth.crypto;

import android.os.AsyncTask;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.drm.interface_.DrmDevice;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/*
 * Posts a request prepared by the subclass and hands the response body (or null on failure)
 * to the callback.
 */
public abstract class CryptoRequestTask extends AsyncTask<Void, Void, byte[]> {
    static String ioTimeoutMessage;
    static String ioErrorMessage;
    static String emptyResponseMessage;
    static String requestLinePrefix;
    static String unexpectedStatusPrefix;
    static String responseLengthPrefix;
    static String protocolErrorMessage;
    static String connectErrorMessage;
    static String badRequestPrefix;
    static String logTag;
    /**
     * May be null, in which case every callback call below is skipped; its methods run on the
     * worker thread because doInBackground calls them.
     */
    public final DrmResultCallback callback;
    public final DrmDevice drmSession;
    /**
     * Milliseconds, given to HttpConnectionParams.setConnectionTimeout; a connect that takes
     * longer ends in ConnectTimeoutException.
     */
    public final int connectTimeout = 5000;
    /**
     * Milliseconds allowed while waiting for data during the read; exceeding it raises
     * SocketTimeoutException.
     */
    public final int socketTimeout = 3000;

    static {
        initStrings(false);
    }

    public CryptoRequestTask(DrmDevice drmDevice, DrmResultCallback callback) {
        this.drmSession = drmDevice;
        this.callback = callback;
    }

    @Override
    public byte[] doInBackground(Void... params) {
        DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
        HttpPost newHttpPostInstance = new HttpPost(getUrl());
        // The subclass fills the request here, after the URL is fixed and before the request is
        // executed.
        configureRequest(newHttpPostInstance);
        HttpParams params2 = defaultHttpClient.getParams();
        HttpConnectionParams.setConnectionTimeout(params2, this.connectTimeout);
        HttpConnectionParams.setSoTimeout(params2, this.socketTimeout);
        if (Log.isEnabled()) {
            Log.debug(logTag, new StringBuilder(requestLinePrefix).append(newHttpPostInstance.getRequestLine()).toString());
        }
        byte[] bArr = null;
        try {
            HttpResponse execute = defaultHttpClient.execute(newHttpPostInstance);
            int statusCode = execute.getStatusLine().getStatusCode();
            // Only 200 reads a body; any status other than 200 or 400 is only logged and falls
            // through with a null result.
            if (statusCode == 200) {
                bArr = EntityUtils.toByteArray(execute.getEntity());
            } else if (statusCode != 400) {
                if (Log.isEnabled()) {
                    Log.debug(logTag, new StringBuilder(unexpectedStatusPrefix).append(statusCode).toString());
                }
            } else {
                if (Log.isEnabled()) {
                    Log.debug(logTag, new StringBuilder(badRequestPrefix).append(statusCode).toString());
                }
                DrmResultCallback drmResultCallback = this.callback;
                if (drmResultCallback != null) {
                    drmResultCallback.onFailure();
                }
                // Returns null here without calling onResponse, so a 400 reaches the callback only
                // through onFailure.
                return bArr;
            }
        } catch (ConnectTimeoutException e) {
            Log.errorFormat(logTag, connectErrorMessage, e);
        } catch (SocketTimeoutException e2) {
            Log.errorFormat(logTag, ioTimeoutMessage, e2);
        } catch (ClientProtocolException e3) {
            Log.errorFormat(logTag, protocolErrorMessage, e3);
        } catch (IOException e4) {
            Log.errorFormat(logTag, ioErrorMessage, e4);
        }
        if (bArr != null) {
            Log.debug(logTag, new StringBuilder(responseLengthPrefix).append(bArr.length).toString());
        } else {
            Log.error(logTag, emptyResponseMessage);
        }
        // Reached after success, after a status other than 200 or 400, or after any caught
        // IOException; onResponse gets the body or null.
        DrmResultCallback drmResultCallback2 = this.callback;
        if (drmResultCallback2 != null) {
            drmResultCallback2.onResponse(bArr);
        }
        return bArr;
    }

    /**
     * Passing true runs the assignments through the nested false call and then once more; the
     * static initializer passes false.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        logTag = ConnectivityCheckTask.decodeString("");
        badRequestPrefix = ConnectivityCheckTask.decodeString("");
        protocolErrorMessage = ConnectivityCheckTask.decodeString("");
        ioTimeoutMessage = ConnectivityCheckTask.decodeString("");
        connectErrorMessage = ConnectivityCheckTask.decodeString("");
        unexpectedStatusPrefix = ConnectivityCheckTask.decodeString("");
        ioErrorMessage = ConnectivityCheckTask.decodeString("");
        emptyResponseMessage = ConnectivityCheckTask.decodeString("");
        responseLengthPrefix = ConnectivityCheckTask.decodeString("");
        requestLinePrefix = ConnectivityCheckTask.decodeString("");
    }

    public abstract String getUrl();

    public abstract void configureRequest(HttpPost httpPost);
}
