package com.didi.speechsynthesizer.data;

/**
 * The audio that a player plays, chunk by chunk.
 */
public interface AudioSource {
    boolean hasData();

    /** The last chunk has been handed out. */
    boolean isEnded();

    AudioChunk nextChunk();
}
