/*
 * Drives SceneService end to end against a stub server. Each test starts a scene by id with a
 * fixed order id, then waits for the result callback to record a code and data. Robolectric
 * records started activities, so tests take the component page's intent from the application
 * shadow and build that activity themselves. The server is started before each test and stopped
 * after it. It counts requests per path, so a test can check how often the scene called it.
 */
package com.didi.greatwall.frame.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.didi.greatwall.app.ResultCallback;
import com.didi.greatwall.frame.component.act.ComponentActivity;
import com.didi.greatwall.frame.component.context.ComponentContext;
import com.peltelin.driver.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Await;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SceneServiceTest {
    private StubServer server;
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private Integer code;
    private JSONObject data;
    /**
     * Both fields stay null until the scene answers, so a null code means no answer has arrived.
     */
    private final ResultCallback callback = (c, d) -> {
        code = c;
        data = d;
    };

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void start(String sceneId) {
        Bundle bundle = new Bundle();
        bundle.putString(SceneRequest.SCENE_ID, sceneId);
        bundle.putString("orderId", "1001");
        new SceneService(activity).startScene(bundle, callback);
    }

    /** The scene's component page, opened as the launcher asked. */
    private ComponentActivity componentPage() throws InterruptedException {
        // The launch may come only after a server round trip, so this polls until an activity
        // start is recorded before taking it.
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ComponentActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ComponentActivity.class, intent).setup().get();
    }

    @Test
    public void passedSceneAnswersZero() throws Exception {
        start("pay_check");
        Await.until(() -> code != null);
        assertEquals(0, (int) code);
        assertNull(data);
    }

    @Test
    public void finishingActivityGetsNoAnswer() throws Exception {
        // The host finishes before the scene starts. The request still reaches the server; then a
        // short sleep and an idle main looper let any posted answer run, and none may arrive.
        activity.finish();
        start("pay_check");
        Await.until(() -> server.count("/greatwall/request") == 1);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(code);
    }

    @Test
    public void componentIsLaunchedInitedAndDestroyedWithTheResult() throws Exception {
        start("notice_check");
        ComponentActivity page = componentPage();
        TextView title = page.findViewById(R.id.greatwall_title);
        Await.until(() -> title.getText().length() > 0);
        assertEquals("安全确认", title.getText().toString());
        assertEquals("我知道了", ((TextView) page.findViewById(R.id.greatwall_button)).getText().toString());

        // Clicking the button ends the component: the scene answers 0 with the component's result
        // under "notice", the page finishes, and ComponentContext's shared request is cleared.
        page.findViewById(R.id.greatwall_button).performClick();
        Await.until(() -> code != null);
        assertEquals(0, (int) code);
        assertEquals(0, data.getJSONObject("notice").getInt("code"));
        assertTrue(page.isFinishing());
        assertNull(ComponentContext.request);
    }

    @Test
    public void busyComponentIsRetriedTwiceThenFails() throws Exception {
        start("busy_check");
        ComponentActivity page = componentPage();
        Await.until(() -> code != null);
        // Three calls to the component path are the first try plus two retries. After that the
        // scene fails with CODE_FAILED and its id in the data.
        assertEquals(3, server.count("/greatwall/component"));
        assertEquals(ErrorFactory.CODE_FAILED, (int) code);
        assertEquals("busy_check", data.getString("scene"));
        assertTrue(page.isFinishing());
    }
}
