/*
 * Builds and dispatches synthesis requests for one session. reset clears the text, pending ids and
 * task list, cancelling any tasks, and ends the dispatcher thread. start then either creates a
 * HandlerThread, whose handler is shared with its RequestTask and the Session and sent message 1,
 * or resends message 1 if a handler already exists. buildRequestEntity turns a request index into
 * form fields, URL-encodes them in the charset chosen by the cod parameter, and DES-encrypts the
 * bytes into the request body. One static single-thread executor is shared by all instances.
 */
package com.didi.speechsynthesizer.request;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.data.ErrorCallback;
import com.didi.speechsynthesizer.data.Session;
import com.didi.speechsynthesizer.device.DeviceInfo;
import com.didi.speechsynthesizer.publicutility.CipherUtil;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class RequestManager {

    public RequestManager(Context context, PlayerConfig playerconfig, Session session, ErrorCallback errorcallback)
    {
        this.context = context;
        config = playerconfig;
        this.session = session;
        callback = errorcallback;
        // Calling reset here creates the empty id set and task list that start, cancelTasks and
        // buildRequestEntity rely on. With no dispatcher yet, nothing is quit.
        reset();
    }

    public void reset()
    {
        text = "";
        if (pendingIds == null)
        {
            pendingIds = new TreeSet<Integer>();
        } else
        {
            pendingIds.clear();
        }
        if (tasks == null)
        {
            tasks = new ArrayList<RequestTask>();
        } else
        {
            cancelTasks();
            tasks.clear();
        }
        // The dispatcher's thread ends here; a later start() makes a new one.
        if (dispatcher != null)
        {
            dispatcher.quit();
            dispatcher = null;
        }
    }

    public void setText(String s)
    {
        text = s;
    }

    public void start()
    {
        if (dispatcher == null)
        {
            dispatcher = new DispatcherThread("RequestDispatcherThread");
            dispatcher.start();
        } else if (handler != null)
        {
            // Until the looper is prepared there is no handler; onLooperPrepared then asks itself.
            handler.sendEmptyMessage(1);
        }
    }

    public void cancelTasks()
    {
        RequestTask requesttask;
        // Cancels each task but leaves it in the list; reset clears the list afterwards.
        for (Iterator<RequestTask> iterator = tasks.iterator(); iterator.hasNext(); requesttask.cancel())
        {
            requesttask = iterator.next();
        }
    }

    /**
     * Returns the encrypted form body for request index idx, or null if building or encryption
     * fails. Index 1 carries the full request: the text, the device cuid, the fixed ctp, ver and
     * pdt fields and every config parameter. Any other index sends only idx and sn.
     */
    final HttpEntity buildRequestEntity(int idx, String sn)
    {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("idx", String.valueOf(idx)));
        // The charset comes from the cod parameter: "0" gives gb18030, "1" gives big5, and null or
        // any other value gives utf-8. For example, cod=1 encodes the tex value as Big5 bytes.
        String s = config.getParams().get("cod");
        if (s == null)
        {
            s = "utf-8";
        }
        if (s.equals("0"))
        {
            s = "gb18030";
        } else
        if (s.equals("1"))
        {
            s = "big5";
        } else
        {
            s = "utf-8";
        }
        if (idx == 1)
        {
            try
            {
                list.add(new BasicNameValuePair("tex", text));
            }
            catch (Exception exception)
            {
                callback.onError(session, 2013, text);
                exception.printStackTrace();
                return null;
            }
            list.add(new BasicNameValuePair("ctp", "10"));
            list.add(new BasicNameValuePair("cuid", DeviceInfo.getCuid(context)));
            list.add(new BasicNameValuePair("ver", "2.0.13.5"));
            list.add(new BasicNameValuePair("pdt", "30002"));
            // Config parameters are appended after the fixed fields, so a config key such as ver
            // appears as a second pair rather than replacing the first.
            list.addAll(buildParams(config.getParams()));
        } else
        {
            list.add(new BasicNameValuePair("sn", sn));
        }
        // The parameter dump is built only when the logger level is DEBUG or lower, though it is
        // written through logE.
        if (SpeechLogger.getLogLevel() <= Log.DEBUG)
        {
            StringBuffer stringbuffer = new StringBuffer();
            NameValuePair namevaluepair;
            for (Iterator<NameValuePair> iterator = list.iterator(); iterator.hasNext();)
            {
                namevaluepair = iterator.next();
                stringbuffer.append(namevaluepair.getName());
                stringbuffer.append("=");
                stringbuffer.append(namevaluepair.getValue());
                stringbuffer.append(",\n");
            }

            SpeechLogger.logE((new StringBuilder("request params: ")).append(stringbuffer).toString());
        }
        try
        {
            UrlEncodedFormEntity urlencodedformentity;
            urlencodedformentity = new UrlEncodedFormEntity(list, s);
            // EntityUtils reads the encoded form into bytes, which are DES-encrypted in ECB mode
            // with PKCS5 padding under the CipherUtil key with no IV, then wrapped as a raw byte
            // entity.
            return new ByteArrayEntity(CipherUtil.encrypt("DES", "DES/ECB/PKCS5Padding", CipherUtil.getDESKey(), null, EntityUtils.toByteArray(urlencodedformentity)));
        } catch (UnsupportedEncodingException unsupportedencodingexception)
        {
            unsupportedencodingexception.printStackTrace();
        } catch (IOException ioexception)
        {
            ioexception.printStackTrace();
        } catch (Exception exception1) {
            exception1.printStackTrace();
        }
        return null;
    }

    private List<NameValuePair> buildParams(Map<String, String> map)
    {
        // Copies each map entry into a name-value pair in the map's iteration order; an empty map
        // gives an empty list.
        ArrayList arraylist = new ArrayList();
        Iterator<String> iterator = map.keySet().iterator();
        do
        {
            if (!iterator.hasNext())
            {
                return arraylist;
            }
            String s = iterator.next();
            arraylist.add(new BasicNameValuePair(s, map.get(s)));
        } while (true);
    }

    static final ExecutorService executor = Executors.newSingleThreadExecutor();
    String text;
    private DispatcherThread dispatcher;
    /**
     * Written on the dispatcher thread in onLooperPrepared and read by start on the caller's
     * thread.
     */
    private volatile Handler handler;
    private PlayerConfig config;
    Context context;
    Session session;
    Set<Integer> pendingIds;
    ArrayList<RequestTask> tasks;
    ErrorCallback callback;

    class DispatcherThread extends HandlerThread
    {

        public DispatcherThread(String s)
        {
            super(s);
            // The RequestTask is built from the config's request settings on the calling thread,
            // before the looper exists.
            task = new RequestTask(context, config.requestConfig);
            SpeechLogger.logD("RequestDispatcherThread---create");
        }

        @Override
        protected void onLooperPrepared()
        {
            super.onLooperPrepared();
            // The handler is bound to the new looper and handed to the task and the session before
            // message 1 is posted, so both hold it before that first message is handled.
            handler = new DispatcherHandler(this, getLooper());
            task.setHandler(handler);
            session.setHandler(handler);
            handler.sendEmptyMessage(1);
        }

        final RequestTask task;

        // Owning manager, used by the dispatcher's handler
        final RequestManager manager = RequestManager.this;
    }

}
