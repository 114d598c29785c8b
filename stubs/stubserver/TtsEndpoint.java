/*
 * Stand-in for the speech synthesis server (outside code). The body is the speech module's form,
 * DES-encrypted with tts.json's key, which the stub server shares with the app through the setting
 * "speech.key". The first request (idx 1) brings the text (tex) and opens a session named by its
 * sn; each later one names the sn and the next idx. Each answers the audio of the next
 * chars_per_chunk characters, every character a tone of ms_per_char milliseconds pitched by its
 * code, 16 kHz mono 16-bit PCM in Base64; the last chunk's idx is negative. An empty text gets
 * err_no 501, an unknown sn 502.
 */
package stubserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.NoSuchFileException;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class TtsEndpoint implements StubServer.Endpoint {
    static final String KEY_SETTING = "speech.key";
    private static final int SAMPLE_RATE = 16000;

    private final Map<String, String> texts = new ConcurrentHashMap<>();

    /** Sets the app's key setting, where the data has a tts.json. */
    static void shareKey(StubServer server) throws IOException {
        try {
            System.setProperty(KEY_SETTING, server.data("tts.json").getString("key"));
        } catch (NoSuchFileException e) {
            System.clearProperty(KEY_SETTING);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    @Override
    public JSONObject answer(String query, byte[] body, StubServer server) throws IOException, JSONException {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            byte[] key = server.data("tts.json").getString("key").getBytes(StandardCharsets.UTF_8);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DES"));
            return answer(StubServer.params(query, cipher.doFinal(body)), server);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    @Override
    public JSONObject answer(Map<String, String> params, StubServer server) throws IOException, JSONException {
        JSONObject tts = server.data("tts.json");
        int idx = Integer.parseInt(params.getOrDefault("idx", "1"));
        String sn = idx == 1 ? UUID.randomUUID().toString() : params.get("sn");
        String text = idx == 1 ? params.get("tex") : texts.get(sn);
        if (text == null || text.isEmpty()) {
            return new JSONObject().put("err_no", idx == 1 ? 501 : 502).put("err_msg", idx == 1 ? "text is empty" : "unknown sn");
        }
        int perChunk = tts.getInt("chars_per_chunk");
        int last = (text.length() + perChunk - 1) / perChunk;
        String part = text.substring(Math.min(text.length(), (idx - 1) * perChunk), Math.min(text.length(), idx * perChunk));
        if (idx < last) {
            texts.put(sn, text);
        } else {
            texts.remove(sn);
        }
        int ms = tts.getInt("ms_per_char");
        return new JSONObject().put("err_no", 0).put("err_msg", "ok").put("sn", sn).put("idx", idx < last ? idx : -idx)
                .put("time", part.length() * ms).put("data", Base64.getEncoder().encodeToString(tones(part, ms)));
    }

    /** Each character a sine tone of {@code ms} milliseconds, pitched by its code. */
    private static byte[] tones(String text, int ms) {
        int samples = SAMPLE_RATE * ms / 1000;
        ByteBuffer pcm = ByteBuffer.allocate(text.length() * samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (char c : text.toCharArray()) {
            double hz = 220 + c % 32 * 20;
            for (int i = 0; i < samples; i++) {
                pcm.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / SAMPLE_RATE)));
            }
        }
        return pcm.array();
    }
}
