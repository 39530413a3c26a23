package com.netflix.mediaclient.service.logging.client;

/** Told whether a stored CL payload (named by its key) reached the logging endpoint. */
public interface LogSendCallback {
    void onSuccess(String key);

    void onFailure(String key);
}
