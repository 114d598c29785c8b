/*
 * Runs on the dispatcher's looper and drives one session's requests. Message 1 asks for the next
 * segment, 2 takes a server answer, and 3 takes a failed request whose obj is its id and arg1 its
 * code. Handlers read and update RequestManager's session, pendingIds and tasks one message at a
 * time.
 */
package com.didi.speechsynthesizer.request;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.publicutility.ServerCommonUtility;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import org.apache.http.HttpEntity;

class DispatcherHandler extends Handler {
    final RequestManager.DispatcherThread dispatcher;

    DispatcherHandler(RequestManager.DispatcherThread dispatcherthread, Looper looper)
    {
        super(looper);
        dispatcher = dispatcherthread;
    }

    @Override
    @SuppressLint("NewApi")
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
            case 1: // '\001'
                // The id is the first segment after those received that is not pending. With 2
                // received and 3 pending, it is 4.
                Integer integer = dispatcher.manager.session.allocateId(dispatcher.manager.pendingIds);
                HttpEntity httpentity = dispatcher.manager.buildRequestEntity(integer.intValue(), dispatcher.manager.session.getSn());
                // With no entity, nothing is sent and no error is reported.
                if (httpentity == null)
                {
                    return;
                }

                dispatcher.task.setId(integer);
                dispatcher.task.setEntity(httpentity);
                // When offline, error 3004 is reported and the id is never marked pending.
                if (!ServerCommonUtility.isNetworkConnected(dispatcher.manager.context))
                {
                    dispatcher.manager.callback.onError(dispatcher.manager.session, 3004, dispatcher.manager.text);
                    return;
                }

                // The task is recorded and its id marked pending only after it is handed to the
                // executor.
                RequestManager.executor.execute(dispatcher.task);
                dispatcher.manager.tasks.add(dispatcher.task);
                dispatcher.manager.pendingIds.add(integer);
                return;
            case 2: // '\002'
                AudioChunk audiochunk = (AudioChunk)message.obj;
                dispatcher.manager.session.markResponse(audiochunk.sn);
                // A server error is reported as 4000 plus err_no, so err_no 5 gives 4005. The
                // chunk is not queued and its id stays pending.
                if (audiochunk.errNo != 0)
                {
                    dispatcher.manager.callback.onError(dispatcher.manager.session, SpeechConstants.SERVER_ERROR_START + audiochunk.errNo, dispatcher.manager.text);
                    SpeechLogger.logI((new StringBuilder("get response, err_no: ")).append(audiochunk.errNo).append(", error_msg: ").append(audiochunk.errorMsg).toString());
                    return;
                }
                // A negative idx marks the last segment, so its absolute value is the segment's
                // number; -3 is segment 3.
                dispatcher.manager.pendingIds.remove(Math.abs(audiochunk.idx));
                if (audiochunk.idx < 0)
                {
                    // The last chunk carries the whole text's length.
                    audiochunk.length = dispatcher.manager.text.length();
                }
                // The session queues the chunk. It then sends message 1 for the next segment or,
                // on the last one, quits this looper.
                dispatcher.manager.session.onResponse(audiochunk);
                SpeechLogger.logI((new StringBuilder("get response, sn: ")).append(audiochunk.sn).append(", idx: ").append(audiochunk.idx).append(", err_no: ").append(audiochunk.errNo).toString());
                return;
            case 3: // '\003'
                dispatcher.manager.pendingIds.remove(message.obj);
                dispatcher.manager.callback.onError(dispatcher.manager.session, message.arg1, dispatcher.manager.text);
                break;
        }
    }
}
