/*
 * Stand-in for the GreatWall server's scene start (outside code): the answer that greatwall.json
 * gives for the request's sceneId (100000 passed, 100001/100003 with the component to run); an
 * unknown scene gets code 100004.
 */
package stubserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

final class StartSceneEndpoint implements StubServer.Endpoint {
    @Override
    public JSONObject answer(Map<String, String> params, StubServer server) throws IOException, JSONException {
        JSONObject scenes = server.data("greatwall.json").getJSONObject("scenes");
        String sceneId = params.getOrDefault("sceneId", "");
        if (!scenes.has(sceneId)) {
            return new JSONObject().put("code", 100004).put("message", "unknown scene " + sceneId);
        }
        return new JSONObject().put("code", 100000).put("message", "ok").put("data", scenes.getJSONObject(sceneId));
    }
}
