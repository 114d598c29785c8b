package com.didi.speechsynthesizer.data;

/**
 * One answer of the synthesis server: a piece of the text's audio.
 */
public class AudioChunk {
    public byte[] data;
    /** How long the audio plays, in milliseconds. */
    public int timeMs;
    public String sn;
    public int errNo;
    public String errorMsg;
    /** The segment's number; negative on the last one. */
    public int idx;
    /** The characters of the text spoken so far (set on the last chunk). */
    public int length;
}
