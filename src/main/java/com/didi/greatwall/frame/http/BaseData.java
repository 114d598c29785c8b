package com.didi.greatwall.frame.http;

/**
 * The data of a GreatWall answer; its code is read with GreatWallHttp.toAction.
 */
public class BaseData {
    public int code;

    public int getCode() {
        return code;
    }
}
