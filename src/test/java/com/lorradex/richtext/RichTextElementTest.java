/*
 * Tests that RichTextElement's string attributes reach the view it creates. It also checks that a
 * malformed number throws while the earlier value stays.
 */
package com.lorradex.richtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RichTextElementTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void attributesShowOnTheRenderedView() {
        RichTextElement element = new RichTextElement(context);
        // The text carries HTML markup. The check below expects the tags dropped and only the
        // characters kept.
        element.setAttribute("text", "<b>22:30</b> 熄灯");
        element.setAttribute("textAlign", "center");
        // A bare number is accepted. It is scaled by display density, so at density 2 the view
        // would report 36 px.
        element.setAttribute("textSize", "18");
        // The colour is read as ARGB with alpha first, so 0x80 is half-transparent alpha, not red.
        element.setAttribute("textColor", "#80336699");
        element.setAttribute("lines", "1");
        element.setAttribute("maxLines", "2");
        // createView must come first: it stores the view in element.view, which applyAttributes
        // then styles.
        RichTextView view = (RichTextView) element.createView();
        element.applyAttributes();
        assertSame(view, element.view);
        assertEquals("22:30 熄灯", view.getText().toString());
        assertEquals(18f * context.getResources().getDisplayMetrics().density, view.getTextSize(), 0.01f);
        assertEquals(Color.argb(0x80, 0x33, 0x66, 0x99), view.getCurrentTextColor());
        assertEquals(2, view.getMaxLines());
        assertEquals(Gravity.CENTER, view.getGravity());
    }

    @Test
    public void malformedNumberThrowsAndKeepsTheOldValue() {
        RichTextElement element = new RichTextElement(context);
        element.setAttribute("textSize", "18");
        // A unit suffix is not accepted. The parse fails before the field is assigned, so textSize
        // keeps the raw 18, not pixels.
        assertThrows(NumberFormatException.class, () -> element.setAttribute("textSize", "18sp"));
        assertEquals(18f, element.textSize, 0f);
    }
}
