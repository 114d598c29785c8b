/*
 * Stand-in for the analytics SDK's FeedbackActivator (outside code). The real one fetches the
 * floating entry's menu from the feedback server; this one reads it, for the language that
 * FeedbackParams.languageProvider gives (zh-CN when none is set), from the data file that the
 * system property "feedback.menu" names (stubs/feedback-menu.json by default; none when it is
 * missing), then shows the entry.
 */
package com.didichuxing.omega.sdk.feedback;

import android.app.Application;

import com.didichuxing.afanty.feedback.FeedbackParams;
import com.didichuxing.omega.sdk.uicomponents.floatingview.FloatingViewApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;

public final class FeedbackActivator {
    private FeedbackActivator() {
    }

    public static void loadDynamicMenu(Application application) {
        FeedbackParams.LanguageProvider provider = FeedbackParams.languageProvider;
        String language = provider == null ? FeedbackParams.LANG_ZH_CN : provider.getLanguage();
        String path = System.getProperty("feedback.menu", "stubs/feedback-menu.json");
        try {
            JSONObject menus = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            JSONArray items = menus.optJSONArray(language);
            for (int i = 0; items != null && i < items.length(); i++) {
                FloatingViewState.getInstance().addDynamicMenuItem(items.getString(i));
            }
        } catch (NoSuchFileException e) {
            // No menu file: the entry shows without dynamic items.
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("bad feedback menu file " + path, e);
        }
        FloatingViewApi.init(application);
    }
}
