/*
 * Stand-in for the upgrade server's check (outside code): compares the app's version_code with the
 * latest version of upgrade.json. An app that is current gets update type 0; an older one gets the
 * latest version with its apk's md5 and size, and a download URL: the bsdiff patch from its own
 * version when upgrade.json lists that version's apk, else the whole apk.
 */
package stubserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

final class UpgradeCheckEndpoint implements StubServer.Endpoint {
    @Override
    public JSONObject answer(Map<String, String> params, StubServer server) throws IOException, JSONException {
        JSONObject upgrade = server.data("upgrade.json");
        JSONObject latest = upgrade.getJSONObject("latest");
        String to = latest.getString("versionCode");
        String from = params.getOrDefault("version_code", "0");
        JSONObject info = new JSONObject().put("versionCode", latest.getInt("versionCode"))
                .put("versionName", latest.getString("versionName"));
        if (Long.parseLong(from) >= Long.parseLong(to)) {
            return StubServer.ok(info.put("updateType", 0));
        }
        byte[] apk = UpgradeFileEndpoint.apk(server, to);
        info.put("updateType", latest.getInt("updateType")).put("apkMd5", UpgradeFileEndpoint.md5(apk))
                .put("packageSize", apk.length);
        if (upgrade.getJSONObject("apks").has(from)) {
            byte[] patch = UpgradeFileEndpoint.patch(server, from, to);
            return StubServer.ok(info.put("isFullApk", false).put("patchMd5", UpgradeFileEndpoint.md5(patch))
                    .put("downloadUrl", server.url() + "/upgrade/patch?from=" + from + "&to=" + to));
        }
        return StubServer.ok(info.put("isFullApk", true).put("downloadUrl", server.url() + "/upgrade/apk?version=" + to));
    }
}
