/*
 * Stand-in for the driver-config backend (outside code): answers with driver_config.json when the
 * app's config_version is older than the file's, and with no data when the app's is current.
 */
package stubserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

final class DriverConfigEndpoint implements StubServer.Endpoint {
    @Override
    public JSONObject answer(Map<String, String> params, StubServer server) throws IOException, JSONException {
        JSONObject invalid = server.checkTicket(params);
        if (invalid != null) {
            return invalid;
        }
        long appVersion;
        try {
            appVersion = Long.parseLong(params.getOrDefault("config_version", "0"));
        } catch (NumberFormatException e) {
            return StubServer.error(2, "bad config_version");
        }
        JSONObject config = server.data("driver_config.json");
        return StubServer.ok(appVersion < config.getLong("config_version") ? config : null);
    }
}
