/*
 * Checks that login log lines reach the installed sink with the SDK tag in front, and that they
 * are dropped when no sink is set.
 */
package com.didi.unifylogin.base.logging;

import static org.junit.Assert.assertEquals;

import com.didi.unifylogin.base.provider.LogSinkProvider;
import com.didi.unifylogin.utils.DebugLog;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class LoginLogTest {
    /**
     * The app's sink is captured when the test instance is built and put back after each test.
     */
    private final LogSink appSink = LogSinkProvider.get();

    @After
    public void restore() {
        LogSinkProvider.set(appSink);
    }

    @Test
    public void linesGoToTheSinkWithTheSdkTagAndAreDroppedWithoutOne() {
        List<String> lines = new ArrayList<>();
        LogSinkProvider.set(lines::add);
        DebugLog.log("goToState");
        assertEquals(List.of("[ LoginSDK ] goToState"), lines);

        // With a null sink, logging neither throws nor reaches the old list, which keeps its
        // single line.
        LogSinkProvider.set(null);
        LoginLog.getInstance().log("dropped");
        assertEquals(1, lines.size());
    }
}
