/*
 * Stand-in for the banner server (outside code), from banner.json: the home popup banners of the
 * driver's city (as home.json gives it), the report of a banner's click, and the banners' web pages.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class BannerEndpoint {
    static final String PAGE = "/h5/banner";

    private BannerEndpoint() {
    }

    /**
     * The banners whose cities hold the driver's: a web banner with its page's URL on this server, an
     * image banner with the app's own image (this server serves no images) and its link page, which
     * is also the page to preload.
     */
    static final class Banners extends HomeEndpoints.DriverEndpoint {
        @Override
        JSONObject answer(Map<String, String> params, JSONObject home, JSONObject driver, StubServer server)
                throws IOException, JSONException {
            JSONArray banners = server.data("banner.json").getJSONArray("banners");
            JSONArray shown = new JSONArray();
            for (int i = 0; i < banners.length(); i++) {
                JSONObject banner = banners.getJSONObject(i);
                if (!StubServer.contains((JSONArray) banner.remove("cities"), driver.getString("cityId"))) {
                    continue;
                }
                Object page = banner.remove("page");
                Object image = banner.remove("image");
                Object linkPage = banner.remove("linkPage");
                if (page != null) {
                    banner.put("url", pageUrl(server, page));
                } else {
                    banner.put("imageUrl", "android.resource://com.peltelin.driver/drawable/" + image);
                }
                if (linkPage != null) {
                    banner.put("link", pageUrl(server, linkPage)).put("preloadUrl", pageUrl(server, linkPage));
                }
                shown.put(banner);
            }
            return StubServer.ok(shown);
        }

        private static String pageUrl(StubServer server, Object id) {
            return server.url() + PAGE + "?id=" + id;
        }
    }

    /** A banner's click (splash_id): a banner of banner.json is acknowledged, another is unknown. */
    static final class Notify implements StubServer.Endpoint {
        @Override
        public JSONObject answer(Map<String, String> params, StubServer server) throws IOException, JSONException {
            JSONArray banners = server.data("banner.json").getJSONArray("banners");
            for (int i = 0; i < banners.length(); i++) {
                if (banners.getJSONObject(i).getString("id").equals(params.get("splash_id"))) {
                    return StubServer.ok(null);
                }
            }
            return StubServer.error(40404, "unknown banner");
        }
    }

    /** The HTML of the page that banner.json names by id. */
    static final class Page implements StubServer.Endpoint {
        @Override
        public JSONObject answer(Map<String, String> params, StubServer server) {
            throw new UnsupportedOperationException("a page is HTML");
        }

        @Override
        public byte[] body(String query, byte[] body, StubServer server) throws IOException, JSONException {
            String id = StubServer.params(query, body).getOrDefault("id", "");
            JSONObject pages = server.data("banner.json").getJSONObject("pages");
            if (!pages.has(id)) {
                throw new FileNotFoundException("no page " + id);
            }
            return pages.getString(id).getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public String contentType() {
            return "text/html; charset=utf-8";
        }
    }
}
