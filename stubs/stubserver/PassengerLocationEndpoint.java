/*
 * Stand-in for the passenger-location backend (outside code): where the passengers of the orders
 * named in oids (comma-separated; all of them when empty) are, from passenger_locations.json, with
 * the time of the answer. Unknown orders are left out.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class PassengerLocationEndpoint implements StubServer.Endpoint {
    @Override
    public JSONObject answer(Map<String, String> params, StubServer server) throws IOException, JSONException {
        String oids = params.getOrDefault("oids", "");
        List<String> wanted = Arrays.asList(oids.split(","));
        JSONArray all = server.data("passenger_locations.json").getJSONArray("passengers");
        JSONArray passengers = new JSONArray();
        long now = System.currentTimeMillis();
        for (int i = 0; i < all.length(); i++) {
            JSONObject passenger = all.getJSONObject(i);
            if (oids.isEmpty() || wanted.contains(passenger.getString("oid"))) {
                passengers.put(passenger.put("time", now));
            }
        }
        return StubServer.ok(new JSONObject().put("passengers", passengers));
    }
}
