/*
 * Sets up an Apache DefaultHttpClient with connect and socket timeouts from SpeechConstants, an
 * 8192-byte socket buffer, an optional User-Agent and no Expect: 100-continue. It also tracks
 * whether its connection manager has been shut down. The constructor stores an exception as a
 * creation marker. shutdownConnections shuts the manager down once and clears that marker, and
 * finalize logs a leak if the marker is still set when the object is collected.
 */
package com.didi.speechsynthesizer.request;

import android.content.Context;
import android.text.TextUtils;

import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class ProxyHttpClient extends DefaultHttpClient
{

    public ProxyHttpClient(Context context, String userAgent, HttpClientListener listener)
    {
        //noinspection ThrowableInstanceNeverThrown
        creationTrace = new IllegalStateException("ProxyHttpClient created and never closed");
        getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, SpeechConstants.DEFAULT_CONNECTION_TIMEOUT);
        getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, SpeechConstants.DEFAULT_SO_TIMEOUT);
        HttpConnectionParams.setSocketBufferSize(getParams(), 8192);
        // A null or empty agent leaves the library's default User-Agent in place.
        if (!TextUtils.isEmpty(userAgent))
        {
            HttpProtocolParams.setUserAgent(getParams(), userAgent);
        }
    }

    public ProxyHttpClient(Context context, HttpClientListener listener) {
        this(context, null, listener);
    }

    public ProxyHttpClient(Context context) {
        this(context, null, null);
    }

    @Override
    protected void finalize()
            throws Throwable
    {
        super.finalize();
        if (creationTrace != null)
        {
            SpeechLogger.logE((new StringBuilder("Leak found")).append(creationTrace.toString()).toString());
        }
    }

    public void shutdownConnections()
    {
        if (creationTrace != null)
        {
            getConnectionManager().shutdown();
            // Clearing the marker makes later calls do nothing and stops finalize from logging a
            // leak.
            creationTrace = null;
        }
    }

    @Override
    protected HttpParams createHttpParams()
    {
        // Runs when the constructor first calls getParams, so every request from this client goes
        // out without Expect: 100-continue.
        HttpParams httpparams = super.createHttpParams();
        HttpProtocolParams.setUseExpectContinue(httpparams, false);
        return httpparams;
    }

    private RuntimeException creationTrace;
}
