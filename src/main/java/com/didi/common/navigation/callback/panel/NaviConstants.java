package com.didi.common.navigation.callback.panel;

/**
 * STATE_ values are passed to setState and MODE_ values to setMode. Both ranges start at zero, so
 * 0 is both STATE_IDLE and MODE_NONE.
 */
public interface NaviConstants {
    int STATE_IDLE = 0;
    int STATE_STARTED = 1;
    int STATE_PAUSED = 2;
    int STATE_STOPPED = 3;
    int STATE_FINISHED = 4;
    int STATE_ERROR = 5;
    int MODE_NONE = 0;
    int MODE_DRIVING = 1;
    void setState(int state, int toast);
    void setMode(int mode);
    void setTimeout(long time, int toast);
}
