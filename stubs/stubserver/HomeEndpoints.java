/*
 * Stand-in for the home page's backends (outside code), from home.json: the header info, the hot
 * map, the rewards, the reverse geo of a location, and going online or offline.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

final class HomeEndpoints {
    private HomeEndpoints() {
    }

    /** A driver's backend: a driver that home.json does not know gets errno 101 (invalid ticket). */
    abstract static class DriverEndpoint extends StubServer.DriverEndpoint {
        DriverEndpoint() {
            super("home.json");
        }
    }

    /** The driver (flag 2) and the day's figures with the quick links (flag 4). */
    static final class Header extends DriverEndpoint {
        @Override
        JSONObject answer(Map<String, String> params, JSONObject home, JSONObject driver, StubServer server) throws JSONException {
            int flags = Integer.parseInt(params.getOrDefault("flags", "0"));
            JSONObject data = new JSONObject();
            if ((flags & 2) != 0) {
                data.put("driverInfo", new JSONObject().put("name", driver.getString("name"))
                        .put("regStatus", driver.getInt("regStatus")));
            }
            if ((flags & 4) != 0) {
                data.put("dataInfo", new JSONArray()
                        .put(figure("今日完单", driver.getString("orders"), "单"))
                        .put(figure("今日流水", driver.getString("income"), "元"))
                        .put(figure("在线时长", driver.getString("hours"), null)));
                data.put("quickLinks", home.getJSONArray("quickLinks"));
            }
            return StubServer.ok(data);
        }

        private static JSONObject figure(String title, String value, String unit) throws JSONException {
            return new JSONObject().put("title", title).put("value", value).putOpt("unit", unit);
        }
    }

    /** The hot areas of the driver's city. */
    static final class HotMap extends DriverEndpoint {
        @Override
        JSONObject answer(Map<String, String> params, JSONObject home, JSONObject driver, StubServer server) throws JSONException {
            JSONArray areas = home.getJSONArray("hotAreas");
            JSONArray markers = new JSONArray();
            for (int i = 0; i < areas.length(); i++) {
                JSONObject area = areas.getJSONObject(i);
                if (area.getString("cityId").equals(driver.getString("cityId"))) {
                    markers.put(area.put("bgUrl", resource("hot_marker_bg")).put("iconUrl", resource("hot_marker_icon")));
                }
            }
            return StubServer.ok(markers);
        }

        /** The app's own image of that name: this server serves no images. */
        private static String resource(String name) {
            return "android.resource://com.peltelin.driver/drawable/" + name;
        }
    }

    /** A registered driver's progress on each reward, then the notices. */
    static final class Reward extends DriverEndpoint {
        @Override
        JSONObject answer(Map<String, String> params, JSONObject home, JSONObject driver, StubServer server) throws JSONException {
            JSONArray msgs = new JSONArray();
            if (driver.getInt("regStatus") == 1) {
                JSONArray rewards = home.getJSONArray("rewards");
                int orders = driver.getInt("orders");
                for (int i = 0; i < rewards.length(); i++) {
                    JSONObject reward = rewards.getJSONObject(i);
                    int left = reward.getInt("target") - orders;
                    msgs.put(new JSONObject().put("id", reward.getString("id")).put("title", reward.getString("title"))
                            .put("subTitle", left > 0 ? "进行中" : "已达成")
                            .put("text", left > 0
                                    ? "已完成[" + orders + "]单，再完成[" + left + "]单得[" + reward.getInt("bonus") + "]元"
                                    : "已完成[" + orders + "]单，得[" + reward.getInt("bonus") + "]元"));
                }
                JSONArray notices = home.getJSONArray("notices");
                for (int i = 0; i < notices.length(); i++) {
                    msgs.put(notices.getJSONObject(i));
                }
            }
            return StubServer.ok(msgs);
        }
    }

    /** The city and address of the known place nearest to lat/lng. */
    static final class ReverseGeo implements StubServer.Endpoint {
        @Override
        public JSONObject answer(Map<String, String> params, StubServer server) throws IOException, JSONException {
            if (!params.containsKey("lat") || !params.containsKey("lng")) {
                return StubServer.error(3, "no location");
            }
            double lat = Double.parseDouble(params.get("lat"));
            double lng = Double.parseDouble(params.get("lng"));
            JSONArray places = server.data("home.json").getJSONArray("places");
            JSONObject nearest = null;
            double best = Double.MAX_VALUE;
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.getJSONObject(i);
                double distance = Math.hypot(place.getDouble("lat") - lat, place.getDouble("lng") - lng);
                if (distance < best) {
                    best = distance;
                    nearest = place;
                }
            }
            return StubServer.ok(nearest);
        }
    }

    /** Going online (status 1), for a registered driver only, or offline (status 0). */
    static final class OnlineStatus extends DriverEndpoint {
        private final boolean online;

        OnlineStatus(boolean online) {
            this.online = online;
        }

        @Override
        JSONObject answer(Map<String, String> params, JSONObject home, JSONObject driver, StubServer server) throws JSONException {
            if (online && driver.getInt("regStatus") != 1) {
                return StubServer.error(30001, "注册完成后才能出车");
            }
            return StubServer.ok(null).put("status", online ? 1 : 0);
        }
    }
}
