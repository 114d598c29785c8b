package com.didi.unifylogin.base.net.pojo.response;

/**
 * The server's answer to the send-code request. code_type is 0 for a text message, 1 for a voice
 * call.
 */
public class CodeMtResponse {
    public int errno;
    public String error;
    public int code_type;
    public String prompt;
    public boolean voiceSupport;
}
