/*
 * Checks that SceneFactory picks a Scene from the action name and that each scene answers the web
 * page's actions. The appeal scene returns its context and op type through its callback. The
 * face-agreement scene posts its answer on the default EventBus. The test subscribes itself to
 * every event type, keeps what is posted in order, and unregisters after each test.
 */
package com.ralterix.dfbasesdk.webview.sixtyfiveuzlyyhuzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralterix.dfbasesdk.event.FaceAgreementEvent;
import com.ralterix.dfbasesdk.webview.CloseWebEvent;
import com.ralterix.dfbasesdk.webview.WebActionResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SceneFactoryTest {
    private final List<Object> events = new ArrayList<>();

    /**
     * Subscribing to Object means every event posted on the default bus is recorded while the test
     * is registered.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void scenesByActionAndTheFaceAgreementsEvents() throws Exception {
        EventBus.getDefault().register(this);
        // An unknown action name gives a DefaultScene.
        assertTrue(SceneFactory.create("other", null, 0, null) instanceof DefaultScene);
        AppealScene appeal = (AppealScene) SceneFactory.create("scene_appeal", "order=1", 2, null);
        List<WebActionResult> results = new ArrayList<>();
        appeal.setCallback(results::add);
        assertTrue(appeal.handle("submitAppeal", new JSONObject()));
        // The context and op type passed to create come back in the result's data as "context" and
        // "opType".
        assertEquals("order=1", results.get(0).getData().getString("context"));
        assertEquals(2, results.get(0).getData().getInt("opType"));

        Scene face = SceneFactory.create("scene_sign_face_agreement", null, 0, "a=1&va=0");
        assertFalse(face.handle("other", new JSONObject()));
        // An action the scene doesn't know returns false and posts nothing.
        assertTrue(events.isEmpty());
        assertTrue(face.handle("signFaceAgreement", new JSONObject().put("agree", 1)));
        face.dismiss();
        // Four events in order: the action's result, a FaceAgreementEvent with the agree value 1,
        // a CloseWebEvent, and a FaceAgreementEvent with NO_ANSWER.
        assertEquals(4, events.size());
        assertEquals("signFaceAgreement", ((WebActionResult) events.get(0)).getAction());
        assertEquals(1, ((WebActionResult) events.get(0)).getData().getInt("agree"));
        assertEquals(1, ((FaceAgreementEvent) events.get(1)).status);
        assertTrue(events.get(2) instanceof CloseWebEvent);
        assertEquals(FaceAgreementEvent.NO_ANSWER, ((FaceAgreementEvent) events.get(3)).status);

        SceneFactory.create("scene_sign_face_agreement", null, 0, "va=1").dismiss();
        // A scene created with "va=1" and dismissed without an answer posts nothing, so the count
        // stays at 4.
        assertEquals(4, events.size());
    }
}
