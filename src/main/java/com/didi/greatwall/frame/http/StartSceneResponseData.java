package com.didi.greatwall.frame.http;

/**
 * The answer to a scene start: 100000 passed; 100001 and 100003 need the component compId.
 */
public class StartSceneResponseData extends BaseData {
    public String compId;
}
