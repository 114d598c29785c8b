package com.didi.speechsynthesizer.data;

import android.os.Handler;

import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * One text's synthesis: the server's serial number, and its audio chunks in order as a source for a
 * player. Each chunk that is not the last asks the request dispatcher for the next (message 1); the
 * last one, or close(), ends the dispatcher's thread.
 */
public class Session implements AudioSource {
    private final Queue<AudioChunk> chunks = new ConcurrentLinkedQueue<>();
    private volatile String sn;
    private volatile boolean ended;
    private volatile Handler handler;
    private int received;

    /** The next segment to ask for: the first after those received that is not asked already. */
    public Integer allocateId(Set<Integer> pendingIds) {
        int id = received + 1;
        while (pendingIds.contains(id)) {
            id++;
        }
        return id;
    }

    public String getSn() {
        return sn;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void markResponse(String sn) {
        if (this.sn == null) {
            this.sn = sn;
        }
    }

    public void onResponse(AudioChunk chunk) {
        received = Math.abs(chunk.idx);
        chunks.add(chunk);
        if (chunk.idx < 0) {
            close();
        } else if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }

    /** Asks for nothing more: the dispatcher's thread ends. */
    public void close() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.getLooper().quit();
        }
    }

    @Override
    public boolean hasData() {
        return !chunks.isEmpty();
    }

    @Override
    public boolean isEnded() {
        return ended;
    }

    @Override
    public AudioChunk nextChunk() {
        AudioChunk chunk = chunks.poll();
        if (chunk != null && chunk.idx < 0) {
            ended = true;
        }
        return chunk;
    }
}
