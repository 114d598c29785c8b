/*
 * Stand-in for the order selector's backends (outside code), from order_selector.json: the list of
 * orders a driver may choose from, grabbing one, and the detail of an order that the driver got.
 * It keeps which driver got which order, and when each driver was first seen (a city's time fence
 * runs from then).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class OrderSelectorEndpoints {
    static final int DISALLOW = 3001;
    static final int START_OFF = 3002;
    static final int GRAB_FAILED = 3003;
    static final int ORDER_CANCELLED = 3004;

    private final Map<String, String> grabbed = new ConcurrentHashMap<>();
    private final Map<String, Long> firstSeen = new ConcurrentHashMap<>();

    /** A driver's call: unknown drivers get 101; offline drivers are put online (START_OFF); fenced ones get DISALLOW. */
    private abstract class DriverEndpoint extends StubServer.DriverEndpoint {
        final boolean checksOnline;

        DriverEndpoint(boolean checksOnline) {
            super("order_selector.json");
            this.checksOnline = checksOnline;
        }

        @Override
        final JSONObject answer(Map<String, String> params, JSONObject data, JSONObject driver, StubServer server)
                throws JSONException {
            String driverId = params.get("driver_id");
            if (checksOnline && !"1".equals(params.get("online"))) {
                JSONObject online = StubServer.ok(null).put("status", 1);
                return StubServer.error(START_OFF, "已为您出车").put("data", new JSONObject().put("online_status", online));
            }
            JSONObject fence = checksOnline ? data.getJSONObject("fences").optJSONObject(driver.getString("city_id")) : null;
            if (fence != null) {
                long now = System.currentTimeMillis() / 1000;
                long end = firstSeen.computeIfAbsent(driverId, id -> now) + fence.getLong("seconds");
                if (now < end) {
                    return StubServer.error(DISALLOW, fence.getString("title")).put("data", disallow(fence, end));
                }
            }
            return answer(params, data, driverId, driver);
        }

        abstract JSONObject answer(Map<String, String> params, JSONObject data, String driverId, JSONObject driver) throws JSONException;
    }

    private static JSONObject disallow(JSONObject fence, long end) throws JSONException {
        JSONObject info = new JSONObject().put("open_status", 0)
                .put("header_info", new JSONObject().put("title", fence.getString("title"))
                        .put("sub_title", fence.getString("sub_title")).put("end_time", end))
                .put("advantage_info", fence.getJSONObject("advantage"));
        return new JSONObject().put("disable_info", info).put("page_data", info);
    }

    /** The city's orders not yet got through this server, sorted (1: highest price first), a page at a time. */
    final class OrderList extends DriverEndpoint {
        OrderList() {
            super(true);
        }

        @Override
        JSONObject answer(Map<String, String> params, JSONObject data, String driverId, JSONObject driver) throws JSONException {
            String city = driver.getString("city_id");
            List<JSONObject> orders = new ArrayList<>();
            JSONArray all = data.getJSONArray("orders");
            for (int i = 0; i < all.length(); i++) {
                JSONObject order = all.getJSONObject(i);
                if (order.getString("city_id").equals(city) && !grabbed.containsKey(order.getString("oid"))) {
                    orders.add(order);
                }
            }
            int sortType = Integer.parseInt(params.getOrDefault("sort_type", "0"));
            if (sortType == 1) {
                orders.sort((a, b) -> b.optInt("price") - a.optInt("price"));
            }
            int page = Integer.parseInt(params.getOrDefault("page", "0"));
            int size = data.getInt("page_size");
            int from = Math.min(page * size, orders.size());
            int to = Math.min(from + size, orders.size());
            JSONObject info = new JSONObject().put("orders", new JSONArray(orders.subList(from, to)))
                    .put("has_more", to < orders.size()).put("sort_types", data.getJSONArray("sort_types"))
                    .put("sort_type", sortType);
            if (page == 0) {
                info.putOpt("banners", data.getJSONObject("banners").optJSONArray(city));
                if (orders.isEmpty()) {
                    info.put("dialog", data.getJSONObject("empty_dialog"));
                }
            }
            return StubServer.ok(new JSONObject().put("order_info", info));
        }
    }

    /** Grabs oid for the driver: cancelled or unknown orders and those already got fail. */
    final class Grab extends DriverEndpoint {
        Grab() {
            super(true);
        }

        @Override
        JSONObject answer(Map<String, String> params, JSONObject data, String driverId, JSONObject driver) throws JSONException {
            String oid = params.getOrDefault("oid", "");
            JSONObject order = find(data, oid);
            if (order == null || !order.getString("city_id").equals(driver.getString("city_id"))
                    || "cancelled".equals(order.optString("status"))) {
                return StubServer.error(ORDER_CANCELLED, "订单已取消");
            }
            String holder = "taken".equals(order.optString("status")) ? "" : grabbed.putIfAbsent(oid, driverId);
            if (holder != null && !holder.equals(driverId)) {
                return StubServer.error(GRAB_FAILED, "订单已被其他司机抢走");
            }
            return StubServer.ok(null).put("order_id", oid);
        }
    }

    /** The detail of an order that the driver got. */
    final class Detail extends DriverEndpoint {
        Detail() {
            super(false);
        }

        @Override
        JSONObject answer(Map<String, String> params, JSONObject data, String driverId, JSONObject driver) throws JSONException {
            String oid = params.getOrDefault("oid", "");
            JSONObject order = find(data, oid);
            if (order == null || !driverId.equals(grabbed.get(oid))) {
                return StubServer.error(4004, "订单不存在");
            }
            JSONObject passenger = order.getJSONObject("passenger");
            return StubServer.ok(new JSONObject().put("oid", oid).put("order_status", 2)
                    .put("passenger_name", passenger.getString("name")).put("passenger_phone", passenger.getString("phone"))
                    .put("car_info", driver.getJSONObject("car")));
        }
    }

    private static JSONObject find(JSONObject data, String oid) throws JSONException {
        JSONArray all = data.getJSONArray("orders");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("oid").equals(oid)) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }
}
