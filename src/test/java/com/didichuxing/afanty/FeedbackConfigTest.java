/*
 * Checks that a new feedback language provider takes effect at once. The provider is stored on
 * FeedbackParams, the floating feedback menu is rebuilt with English items, and the floating view
 * is hosted by the application.
 */
package com.didichuxing.afanty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.didichuxing.afanty.feedback.FeedbackParams;
import com.didichuxing.omega.sdk.feedback.FloatingViewState;
import com.didichuxing.omega.sdk.uicomponents.floatingview.FloatingViewApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedbackConfigTest {

    @Test
    public void newLanguageRebuildsTheFeedbackEntryInThatLanguage() {
        // A Chinese provider is set first, so the English one is a real change and the menu has to
        // be rebuilt.
        FeedbackConfig.setLanguageProvider(() -> FeedbackParams.LANG_ZH_CN);
        FeedbackParams.LanguageProvider english = () -> FeedbackParams.LANG_EN_US;
        FeedbackConfig.setLanguageProvider(english);

        assertSame(english, FeedbackParams.languageProvider);
        assertEquals(List.of("Report a problem", "Contact us"), FloatingViewState.getInstance().getDynamicMenuItems());
        assertSame(RuntimeEnvironment.getApplication(), FloatingViewApi.getHost());
    }
}
