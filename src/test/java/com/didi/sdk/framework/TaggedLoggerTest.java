/*
 * Checks that TaggedLogger writes "===Net===" between the prefix and the text for a tagged logger
 * and leaves it out for an untagged one, both under TaggedLogger.TAG.
 */
package com.didi.sdk.framework;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaggedLoggerTest {
    @Test
    public void taggedLinesCarryTheTagAndUntaggedOnesDoNot() {
        TaggedLogger.forTag("Net").logWarn("timeout");
        TaggedLogger.newInstance().logError("crash");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(TaggedLogger.TAG);
        // The last two entries are read, because other logging under the same tag may come
        // earlier.
        assertEquals("[/] ===Net=== timeout", logs.get(logs.size() - 2).msg);
        assertEquals("[/] crash", logs.get(logs.size() - 1).msg);
    }
}
