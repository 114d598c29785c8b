/*
 * Stand-in for the recording-upload backend (outside code): takes the audio segment in the request
 * body, named by "name", from the driver of "driver_id". A format (the name's extension) that
 * audio.json does not list gets errno 40601, an empty segment 40602, one over its max_bytes 40603;
 * else the answer names the audio by its driver and name, with its size. Nothing is stored.
 */
package stubserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

final class AudioUploadEndpoint implements StubServer.Endpoint {
    @Override
    public JSONObject answer(Map<String, String> params, StubServer server) throws IOException, JSONException {
        return answer(params, new byte[0], server);
    }

    @Override
    public JSONObject answer(String query, byte[] body, StubServer server) throws IOException, JSONException {
        return answer(StubServer.params(query, new byte[0]), body, server);
    }

    private JSONObject answer(Map<String, String> params, byte[] audio, StubServer server)
            throws IOException, JSONException {
        JSONObject invalid = server.checkTicket(params);
        if (invalid != null) {
            return invalid;
        }
        JSONObject rules = server.data("audio.json");
        String name = params.getOrDefault("name", "");
        String format = name.substring(name.lastIndexOf('.') + 1);
        if (!StubServer.contains(rules.getJSONArray("formats"), format)) {
            return StubServer.error(40601, "unsupported format " + format);
        }
        if (audio.length == 0) {
            return StubServer.error(40602, "empty audio");
        }
        if (audio.length > rules.getLong("max_bytes")) {
            return StubServer.error(40603, "audio too large");
        }
        return StubServer.ok(new JSONObject().put("audio_id", params.get("driver_id") + "/" + name)
                .put("size", audio.length));
    }
}
