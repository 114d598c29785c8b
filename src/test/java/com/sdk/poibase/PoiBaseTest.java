/*
 * Covers three parts of the POI base library. LogFacade writes lines to a file and passes some of
 * them to a listener. PoiPerformanceTracker reports through EventTracker once per reset. PoiApi's
 * end-point requests go to the stub server, and their answers or failures arrive through a
 * ResultCallback.
 */
package com.sdk.poibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didichuxing.omega.sdk.EventTracker;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.ResultCallback;
import com.sdk.poibase.model.endpoint.EndPointInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.Await;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PoiBaseTest {

    @Test
    public void logFacadeWritesLinesAndTellsItsListener() throws Exception {
        File file = File.createTempFile("poi", ".log");
        List<CharSequence> console = new ArrayList<>();
        LogFacade.setLogFile(file);
        LogWriter.setLogEnabled(true); // as the toggle poibase_log_enable_switch does
        LogConfig.enabled = true;
        // The log file and both enable switches are set before anything is logged.
        LogFacade.setLogListener(console::add);

        LogFacade.info("Poi", "start");
        LogFacade.error("Poi", "boom", new IOException("no net"), true);
        // Work the facade posts to the main looper runs here, before the file and the listener are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        String log = new String(Files.readAllBytes(file.toPath()));
        // Each line is two tokens of date and time, then level/tag: message. The error line is
        // followed by the exception and its stack trace, which (?s).* matches.
        assertTrue(log, log.matches("(?s)\\S+ \\S+ I/Poi: start\n\\S+ \\S+ E/Poi: boom\njava.io.IOException: no net\n.*"));
        // Only the error call, whose last argument is true, reaches the listener; the info line
        // does not.
        assertEquals(1, console.size());
        // Listener lines start with #, then hh:mm:ss.SSS and the tag in square brackets, with
        // "Throwable=" and the exception on the next line.
        assertTrue(console.get(0).toString(), console.get(0).toString()
                .matches("(?s)#\\d\\d:\\d\\d:\\d\\d\\.\\d{3} \\[Poi] boom\nThrowable=java.io.IOException: no net\n.*"));
        // The static switch and the listener are reset so later tests don't log to this file.
        LogConfig.enabled = false;
        LogFacade.setLogListener(null);
    }

    @Test
    public void performanceIsReportedOncePerReset() {
        PoiPerformanceTracker tracker = PoiPerformanceTracker.getInstance();
        // EventTracker keeps events from earlier tests, so counts are taken relative to this
        // starting number.
        tracker.reset();
        int before = reports().size();
        tracker.recordMapCreate();
        tracker.recordAnnotationUpdate(116.4, 39.9, 5L);
        tracker.recordAnnotationUpdate(116.5, 40.0, 6L);
        // A map creation and two annotation updates give a single report, and it keeps the first
        // update's 5.
        assertEquals(before + 1, reports().size());
        Map<String, ?> attrs = reports().get(before).attrs;
        assertTrue(attrs.get(PoiPerformanceTracker.mapCreateTime) instanceof Long);
        assertEquals(5L, attrs.get(PoiPerformanceTracker.annotationUpdateTime));
        // No map-show time was recorded, so it is reported as -1.
        assertEquals(-1, attrs.get(PoiPerformanceTracker.mapShowTime));
        assertTrue(attrs.containsKey("net_type"));

        tracker.reset();
        tracker.report();
        // After another reset, a direct report() adds one more event.
        assertEquals(before + 2, reports().size());
    }

    private static List<EventTracker.Event> reports() {
        // Only the tracker's events with the id "map_element_show_time" are counted.
        return EventTracker.events().stream().filter(e -> e.id.equals("map_element_show_time")).collect(Collectors.toList());
    }

    /**
     * Keeps whichever of the result or the error arrives; the tests poll these fields until one is
     * set.
     */
    private static final class Answer<T> implements ResultCallback<T> {
        T result;
        IOException error;

        public void onResult(T r) { result = r; }
        public void onError(IOException e) { error = e; }
    }

    /**
     * Takes keys and values in turn, so params("a", "1", "b", "2") gives {a=1, b=2}; an odd count
     * runs past the end of the array and throws.
     */
    private static Map<String, Object> params(String... pairs) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        return params;
    }

    @Test
    public void endPointAnswersPassThroughTheAdapters() throws Exception {
        StubServer server = StubServer.start();
        PoiApi api = new PoiApi(RuntimeEnvironment.getApplication());
        Answer<EndPointInfo> endPoint = new Answer<>();
        api.getEndPoint(params("driver_id", "10086"), endPoint);
        Await.until(() -> endPoint.result != null);
        assertEquals("北京南站", endPoint.result.endPoint.name);
        assertEquals("北京市", endPoint.result.city.name);

        Answer<HttpResultBase> set = new Answer<>();
        api.setEndPoint(params("driver_id", "10086", "poi_id", "p404"), set);
        Await.until(() -> set.result != null);
        // An error number in the answer, here 40401, still arrives through onResult as errno, not
        // through onError.
        assertEquals(40401, set.result.errno);

        Answer<EndPointInfo> none = new Answer<>();
        api.getEndPoint(params("driver_id", "10087"), none);
        Await.until(() -> none.result != null);
        // For a driver with no end point set, the answer arrives with a null endPoint rather than
        // as an error.
        assertNull(none.result.endPoint);

        // With the server stopped, the request ends in onError.
        server.stop();
        Answer<EndPointInfo> failed = new Answer<>();
        api.getEndPoint(params("driver_id", "10086"), failed);
        Await.until(() -> failed.error != null);
    }
}
