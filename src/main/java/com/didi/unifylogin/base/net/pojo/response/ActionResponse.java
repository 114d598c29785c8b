package com.didi.unifylogin.base.net.pojo.response;

import java.util.List;

/**
 * The server's answer to the actions request.
 */
public class ActionResponse {
    public int errno;
    public String error;
    public List<String> actions;
}
