/*
 * Stand-in for the login server's actions call (outside code): the actions that login.json lists
 * for the request's scene; an unknown scene gets errno 40001.
 */
package stubserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

final class LoginActionsEndpoint implements StubServer.Endpoint {
    @Override
    public JSONObject answer(Map<String, String> params, StubServer server) throws IOException, JSONException {
        JSONObject actions = server.data("login.json").getJSONObject("actions");
        String scene = params.getOrDefault("scene", "");
        if (!actions.has(scene)) {
            return new JSONObject().put("errno", 40001).put("error", "unknown scene " + scene);
        }
        return new JSONObject().put("errno", 0).put("actions", actions.getJSONArray(scene));
    }
}
