/*
 * Stand-in for the upgrade server's files (outside code): the apk of a version ("version") that
 * upgrade.json lists, or the bsdiff patch from one listed version's apk ("from") to another's
 * ("to"), made from the two apks. The JSON answer describes the file (size and md5).
 */
package stubserver;

import io.sigpipe.jbsdiff.Diff;
import io.sigpipe.jbsdiff.InvalidHeaderException;

import org.apache.commons.compress.compressors.CompressorException;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

final class UpgradeFileEndpoint implements StubServer.Endpoint {
    private final boolean patch;

    UpgradeFileEndpoint(boolean patch) {
        this.patch = patch;
    }

    @Override
    public JSONObject answer(Map<String, String> params, StubServer server) throws IOException, JSONException {
        byte[] file = file(params, server);
        return new JSONObject().put("size", file.length).put("md5", md5(file));
    }

    @Override
    public byte[] body(String query, byte[] body, StubServer server) throws IOException, JSONException {
        return file(StubServer.params(query, body), server);
    }

    private byte[] file(Map<String, String> params, StubServer server) throws IOException, JSONException {
        if (!patch) {
            return apk(server, params.getOrDefault("version", ""));
        }
        return patch(server, params.getOrDefault("from", ""), params.getOrDefault("to", ""));
    }

    @Override
    public String contentType() {
        return patch ? "application/octet-stream" : "application/vnd.android.package-archive";
    }

    static byte[] apk(StubServer server, String version) throws IOException, JSONException {
        String name = server.data("upgrade.json").getJSONObject("apks").optString(version, null);
        if (name == null) {
            throw new FileNotFoundException("no apk of version " + version);
        }
        return server.file(name);
    }

    static byte[] patch(StubServer server, String from, String to) throws IOException, JSONException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Diff.diff(apk(server, from), apk(server, to), out);
        } catch (CompressorException | InvalidHeaderException e) {
            throw new IOException(e);
        }
        return out.toByteArray();
    }

    static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
