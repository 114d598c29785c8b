/*
 * Checks that CustomTagFlowLayout turns each ITag into a TextView child and lays the children left
 * to right, starting a new row when the next child does not fit the width. The layout is measured
 * and laid out by hand because a view without a window gets no layout pass of its own.
 */
package com.didi.sdk.business.broadorder.view.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.didi.sdk.tools.widgets.tag.ITag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomTagFlowLayoutTest {

    @Test
    public void chipsAreMadeFromTagsAndWrapIntoRows() {
        CustomTagFlowLayout layout = new CustomTagFlowLayout(RuntimeEnvironment.getApplication());
        List<ITag> tags = new ArrayList<>();
        for (String text : new String[] {"顺路", "高价", "机场单"}) {
            // ITag is written as a lambda returning the text, and each loop pass captures its own
            // string.
            tags.add(() -> text);
        }
        layout.setTags(tags);
        assertEquals(3, layout.getChildCount());
        assertEquals("机场单", ((TextView) layout.getChildAt(2)).getText().toString());

        View first = layout.getChildAt(0);
        first.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Room for two chips a row: the third starts a second row.
        int width = first.getMeasuredWidth() * 2 + first.getMeasuredWidth() / 2;
        layout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        layout.layout(0, 0, width, layout.getMeasuredHeight());
        // The second chip stays on row one at top 0, to the right of the first. The third returns
        // to the left edge on a lower row, and the layout's measured height ends at that row's
        // bottom.
        assertEquals(0, layout.getChildAt(1).getTop());
        assertTrue(layout.getChildAt(1).getLeft() > first.getRight());
        assertEquals(0, layout.getChildAt(2).getLeft());
        assertTrue(layout.getChildAt(2).getTop() >= first.getBottom());
        assertEquals(layout.getChildAt(2).getBottom(), layout.getMeasuredHeight());
    }
}
