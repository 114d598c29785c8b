/*
 * Stand-in for the login server's send-code call (outside code): a phone that is not 11 digits
 * starting with 1 gets errno 41001 with its message; one of login.json's captcha_phones must pass a
 * captcha first (41002); otherwise the code goes out by the requested code_type, by voice call (1)
 * for voice_phones (the only ones with voice support), and the prompt names the masked phone.
 */
package stubserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

final class SendCodeEndpoint implements StubServer.Endpoint {
    @Override
    public JSONObject answer(Map<String, String> params, StubServer server) throws IOException, JSONException {
        JSONObject login = server.data("login.json");
        String phone = params.getOrDefault("phone", "");
        if (!phone.matches("1\\d{10}")) {
            return new JSONObject().put("errno", 41001).put("error", "phone number " + phone + " is not valid");
        }
        if (StubServer.contains(login.getJSONArray("captcha_phones"), phone)) {
            return new JSONObject().put("errno", 41002).put("error", "captcha needed");
        }
        boolean voice = StubServer.contains(login.getJSONArray("voice_phones"), phone);
        int codeType = voice ? 1 : Integer.parseInt(params.getOrDefault("code_type", "0"));
        return new JSONObject().put("errno", 0).put("code_type", codeType).put("voiceSupport", voice)
                .put("prompt", "code sent to " + phone.substring(0, 3) + "****" + phone.substring(7));
    }
}
