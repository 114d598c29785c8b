/*
 * Runs one synthesis request on whichever thread executes it and reports the result to a Handler.
 * The caller sets the handler, id and entity before run. run builds an HttpPost to config.url and
 * stores it so cancel() can abort it. It then reads the JSON answer into an AudioChunk and builds
 * message 2, or builds message 3 with the id on any IOException or JSONException. After a cancel,
 * the message is built but never sent.
 */
package com.didi.speechsynthesizer.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import com.didi.speechsynthesizer.config.RequestConfig;
import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * One request to the synthesis server: posts the encrypted form and hands the answer to the
 * dispatcher as an AudioChunk (message 2), or its failure with the segment's id (message 3). The
 * answer is JSON: err_no, err_msg, sn, idx, time (ms) and data (the audio, Base64).
 */
public class RequestTask implements Runnable {
    private final Context context;
    private final RequestConfig config;
    private Handler handler;
    private volatile Integer id;
    private volatile HttpEntity entity;
    private volatile HttpPost post;
    /**
     * Cleared by setEntity, so the same task can be reused for a new segment after a cancel.
     */
    private volatile boolean canceled;

    public RequestTask(Context context, RequestConfig config) {
        this.context = context;
        this.config = config;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setEntity(HttpEntity entity) {
        this.entity = entity;
        canceled = false;
    }

    /** Drops the request: its answer reaches nobody. */
    public void cancel() {
        // The flag is set before the abort. If cancel comes before run has stored its post, it
        // only sets the flag, and the request still runs to the end without sending its message.
        canceled = true;
        HttpPost post = this.post;
        if (post != null) {
            post.abort();
        }
    }

    @Override
    public void run() {
        // Read once, so a setId made while the request is in flight does not change which id a
        // failure reports.
        Integer id = this.id;
        HttpPost post = new HttpPost(config.url);
        post.setEntity(entity);
        this.post = post;
        ProxyHttpClient client = new ProxyHttpClient(context);
        Message message;
        try {
            HttpResponse response = client.execute(post);
            int status = response.getStatusLine().getStatusCode();
            // Any status but 200 takes the failure path through the IOException catch; for
            // example, a 500 logs "status 500" and builds message 3.
            if (status != 200) {
                throw new IOException("status " + status);
            }
            JSONObject json = new JSONObject(EntityUtils.toString(response.getEntity(), "utf-8"));
            AudioChunk chunk = new AudioChunk();
            chunk.errNo = json.optInt("err_no");
            chunk.errorMsg = json.optString("err_msg");
            // Null rather than empty when the answer has no sn. Missing ints read as 0, and
            // missing data decodes to an empty array.
            chunk.sn = json.optString("sn", null);
            chunk.idx = json.optInt("idx");
            chunk.timeMs = json.optInt("time");
            chunk.data = Base64.decode(json.optString("data"), Base64.DEFAULT);
            message = handler.obtainMessage(2, chunk);
        } catch (IOException | JSONException e) {
            SpeechLogger.logE("request " + id + " failed: " + e);
            message = handler.obtainMessage(3, SpeechConstants.ERROR_REQUEST, 0, id);
        } finally {
            client.shutdownConnections();
        }
        // An abort from cancel shows up as an IOException, so a failure message is built here but
        // never sent.
        if (!canceled) {
            handler.sendMessage(message);
        }
    }
}
