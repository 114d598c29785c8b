/*
 * Checks that MsgCardContentView holds its text to two lines after
 * setTextLineAutoAdjust(MAX_TWO_LINE) and otherwise leaves the line count unlimited, and that
 * refresh strips the square brackets, so "已完成[12]单" shows as "已完成12单".
 */
package com.peltelin.driver.home.component.mainview.widgets.msg;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.peltelin.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MsgCardContentViewTest {
    @Test
    public void textKeepsToTwoLinesUnlessUnlimited() {
        MsgCardContentView twoLines = new MsgCardContentView(RuntimeEnvironment.getApplication());
        twoLines.setTextLineAutoAdjust(MsgCardContentView.MAX_TWO_LINE);
        twoLines.refresh("已完成[12]单", null);
        TextView text = twoLines.findViewById(R.id.multiLineTextView);
        assertEquals(2, text.getMaxLines());
        assertEquals("已完成12单", text.getText().toString());

        // A view that never had setTextLineAutoAdjust called on it keeps Integer.MAX_VALUE as its
        // line limit.
        MsgCardContentView unlimited = new MsgCardContentView(RuntimeEnvironment.getApplication());
        unlimited.refresh("通知", null);
        assertEquals(Integer.MAX_VALUE, ((TextView) unlimited.findViewById(R.id.multiLineTextView)).getMaxLines());
    }
}
