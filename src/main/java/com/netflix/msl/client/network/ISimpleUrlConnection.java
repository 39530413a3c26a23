package com.netflix.msl.client.network;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** One HTTP exchange of the MSL client: the request body is written, then the answer is read. */
public interface ISimpleUrlConnection {
    /** Sets the connect and read timeouts, in milliseconds. */
    void setTimeout(int timeoutMs);

    OutputStream getOutputStream() throws IOException;

    InputStream getInputStream();
}
