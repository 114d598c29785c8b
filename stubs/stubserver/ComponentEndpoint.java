/*
 * Stand-in for the GreatWall server's component call (outside code): for action "init" the
 * busiMsg and compParams that greatwall.json gives for the request's compId, for "destroy" only
 * success. A component marked busy answers 100002 (try again); an unknown one data code 100004.
 */
package stubserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

final class ComponentEndpoint implements StubServer.Endpoint {
    @Override
    public JSONObject answer(Map<String, String> params, StubServer server) throws IOException, JSONException {
        JSONObject component = server.data("greatwall.json").getJSONObject("components").optJSONObject(params.getOrDefault("compId", ""));
        JSONObject answer = new JSONObject().put("code", 100000).put("message", "ok");
        if (component == null) {
            return answer.put("data", new JSONObject().put("code", 100004));
        }
        if (component.optBoolean("busy")) {
            return answer.put("code", 100002).put("message", "busy");
        }
        JSONObject data = new JSONObject().put("code", 100000);
        if ("init".equals(params.get("action"))) {
            data.put("busiMsg", component.getJSONObject("busiMsg")).put("compParams", component.getJSONObject("compParams"));
        }
        return answer.put("data", data);
    }
}
