/*
 * Presents an HttpConnection's response body as an InputStream whose underlying stream is opened
 * on the first read. Both read methods call ensureConnected first. It fetches the stream and logs
 * the URL, request id and status. On failure it turns a status of 400 or above into a Volley
 * ServerError carrying the error body and headers, wrapped as an IOException. The first failure is
 * stored and rethrown on every later read, so this stream never retries the connection.
 */
package com.netflix.mediaclient.net;

import com.netflix.android.volley.NetworkResponse;
import com.netflix.android.volley.ServerError;
import com.netflix.mediaclient.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class ResponseInputStream extends InputStream {
    static String logTag;
    static String logMessage;
    static String errorLogMessage;
    static {
	    initStrings(false);
    }

    /**
     * ensureConnected writes the connection's inputStream field, so the open stream lives on the
     * connection rather than in this object.
     */
    final HttpConnection connection;

    /**
     * Set on the first failure; once it is non-null, every read throws it.
     */
    private IOException pendingException;
    
    public ResponseInputStream(HttpConnection connection) {
        this.connection = connection;
    }

    @Override
    public int read() throws IOException {
        ensureConnected();
        HttpConnection connection = this.connection;
        // ensureConnected has either set inputStream or thrown, so it is not null here.
        return connection.inputStream.read();
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        ensureConnected();
        HttpConnection connection = this.connection;
        return connection.inputStream.read(buffer, byteOffset, byteCount);
    }

    // Opens the response stream on first use; HTTP errors become a wrapped ServerError that is rethrown on every read.
    private void ensureConnected() throws IOException {
        HttpConnection connection = this.connection;
        // A stream that is already open, or a failure already recorded, skips the connection
        // attempt.
        if (connection.inputStream == null && pendingException == null) {
            try {
                connection.inputStream = connection.urlConnection.getInputStream();
                Log.infoFormat(logTag, logMessage, connection.url, connection.requestId, connection.urlConnection.getResponseCode());
            } catch (IOException e) {
                Log.errorWithThrowableFormat(logTag, e, errorLogMessage, connection.url, connection.requestId, connection.urlConnection.getResponseCode());
                // For example, a 404 becomes a ServerError with status 404, while a failure with a
                // lower code keeps the original IOException.
                if (connection.urlConnection.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST) {
                    int statusCode = connection.urlConnection.getResponseCode();
                    TreeMap<String, String> headers = new TreeMap<String, String>();
                    NetworkResponse response;
                    // The error stream can be null when there is no body, and then the response
                    // carries null data.
                    connection.inputStream = connection.urlConnection.getErrorStream();
                    if (connection.inputStream != null) {
                        int nRead;
                        byte[] data = new byte[1024];
                        ByteArrayOutputStream responseStream = new ByteArrayOutputStream();
                        // Reads in 1024-byte chunks until -1, buffering the whole error body in
                        // memory.
                        while ((nRead = connection.inputStream.read(data, 0, data.length)) != -1) {
                            responseStream.write(data, 0, nRead);
                        }
                        responseStream.flush();
                        for (Map.Entry<String, List<String>> entry : connection.urlConnection.getHeaderFields().entrySet()) {
                            if (entry.getKey() == null) {
                                continue; // the status line
                            }
                            for (String aHeaderFieldValue : entry.getValue()) {
                                // put replaces earlier entries, so for a header with values a then
                                // b only b is kept.
                                headers.put(entry.getKey(), aHeaderFieldValue);
                            }
                        }
                        response = new NetworkResponse(statusCode, responseStream.toByteArray(), headers, false);
                    } else {
                        response = new NetworkResponse(statusCode, null, headers, false);
                    }

                    ServerError serverError = new ServerError(response);
                    // Wrapped so that read methods declaring only IOException can carry it.
                    pendingException = new WrappedVolleyIOException(serverError);
                } else {
                    pendingException = e;
                }
            }
        }

        if (pendingException != null) {
            throw pendingException;
        }
    }
    
    public static void initStrings(boolean reset) {
	    if(reset)
		    initStrings(false);
	    logTag = HttpClientProvider.decodeString("");
	    logMessage = HttpClientProvider.decodeString("");
	    errorLogMessage = HttpClientProvider.decodeString("");
    }
}
