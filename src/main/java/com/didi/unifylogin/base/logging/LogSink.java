/*
 * Output target for login log lines; an implementation decides where printed text goes.
 */
package com.didi.unifylogin.base.logging;

public interface LogSink {
    void print(String log);
}
