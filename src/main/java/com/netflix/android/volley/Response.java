package com.netflix.android.volley;

/**
 * What a request's parse step gives: a result or an error (the served Volley's Response cannot be
 * subclassed; {@link Request} hands this on to it).
 */
public class Response<T> {

    /** Takes a parsed response. */
    public interface Listener<T> {
        void onResponse(T response);
    }

    /** Takes an error. */
    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    public final T result;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;
    public boolean intermediate;

    private Response(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    private Response(VolleyError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }

    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return new Response<>(result, cacheEntry);
    }

    public static <T> Response<T> error(VolleyError error) {
        return new Response<>(error);
    }

    public boolean isSuccess() {
        return error == null;
    }

    /** This response as the served Volley's. */
    com.android.volley.Response<T> toVolley() {
        com.android.volley.Response<T> response = isSuccess()
                ? com.android.volley.Response.success(result, cacheEntry)
                : com.android.volley.Response.<T>error(error);
        response.intermediate = intermediate;
        return response;
    }
}
