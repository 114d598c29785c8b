/*
 * Stand-in for the map API's end-point service (outside code): a driver's end point (destination).
 * With a poi_id, sets the driver's end point to that POI of poi.json (errno 40401 for an unknown
 * POI); without, answers the driver's end point, as set or as poi.json's end_points gives it, with
 * its city (none when the driver has none).
 */
package stubserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class EndPointEndpoint implements StubServer.Endpoint {
    private final Map<String, String> endPoints = new ConcurrentHashMap<>();

    @Override
    public JSONObject answer(Map<String, String> params, StubServer server) throws IOException, JSONException {
        JSONObject poi = server.data("poi.json");
        String driverId = params.getOrDefault("driver_id", "");
        String poiId = params.get("poi_id");
        if (poiId != null) {
            if (!poi.getJSONObject("pois").has(poiId)) {
                return StubServer.error(40401, "unknown poi " + poiId);
            }
            endPoints.put(driverId, poiId);
            return StubServer.ok(null);
        }
        String id = endPoints.getOrDefault(driverId, poi.getJSONObject("end_points").optString(driverId, null));
        if (id == null) {
            return StubServer.ok(null);
        }
        JSONObject endPoint = poi.getJSONObject("pois").getJSONObject(id);
        JSONObject city = poi.getJSONObject("cities").getJSONObject(endPoint.getString("cityId"));
        return StubServer.ok(null).put("endPoint", endPoint).put("city", city);
    }
}
