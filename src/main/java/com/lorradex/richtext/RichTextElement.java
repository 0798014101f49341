/*
 * Stores text settings that arrive as string key/value pairs and pushes them onto a RichTextView.
 * setAttribute fills the public fields, createView builds a view bound to this element, and
 * applyAttributes later copies the fields onto that view. The view must therefore exist before
 * applyAttributes runs, and text size is applied in dip units.
 */
package com.lorradex.richtext;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.lorradex.annotation.ElementTypes;
import com.lorradex.core.BaseElement;
import com.lorradex.util.ColorUtils;

@ElementTypes(types = {0, 1, 38, 25})
public class RichTextElement extends BaseElement {
    // Starts at the same value that alignToGravity returns for unknown names, so an omitted
    // textAlign and an unrecognised one behave alike.
    public int gravity = 2;
    public String text;
    public String textStyle;
    public float textSize;
    public int textColor;
    public int lines;
    // Starts unbounded, so a view with no maxLines attribute is not capped.
    public int maxLines = Integer.MAX_VALUE;
    public String ellipsize;

    public RichTextElement(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        return buildRichTextView();
    }

    @Override
    public void setAttribute(String key, String value) {
        // Null or empty keys are dropped here and never reach the base class.
        if (!TextUtils.isEmpty(key)) {
            // The base class sees every key, including those also handled below.
            super.setAttribute(key, value);
            switch (key) {
                case "text":
                    this.text = value;
                    break;
                case "textAlign":
                    this.gravity = alignToGravity(value);
                    break;
                case "textStyle":
                    this.textStyle = value;
                    break;
                case "textSize":
                    // Malformed numbers throw NumberFormatException out of setAttribute and leave
                    // the old field value in place.
                    this.textSize = Float.parseFloat(value);
                    break;
                case "textColor":
                    this.textColor = ColorUtils.parseColor(value);
                    break;
                case "lines":
                    this.lines = Integer.parseInt(value);
                    break;
                case "maxLines":
                    this.maxLines = Integer.parseInt(value);
                    break;
                case "ellipsize":
                    this.ellipsize = value;
                    break;
            }
        }
    }

    @Override
    public void applyAttributes() {
        // Base attributes go first. The casts below need super.view to be the RichTextView from
        // createView, or they throw ClassCastException.
        super.applyAttributes();
        ((RichTextView) super.view).setRichText(text);
        ((RichTextView) super.view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        ((RichTextView) super.view).setTextColor(textColor);
        ((RichTextView) super.view).setLines(lines);
        ((RichTextView) super.view).setMaxLines(maxLines);
        ((RichTextView) super.view).setGravity(gravity);
    }

    // Unrecognised alignment names map to the raw gravity value 2
    private int alignToGravity(String alignName) {
        // A null alignName throws NullPointerException, because a switch on a String dereferences
        // it.
        switch (alignName) {
            case "left":
                return Gravity.LEFT;
            case "right":
                return Gravity.RIGHT;
            case "center":
                return Gravity.CENTER;
            default:
                return 2;
        }
    }

    public RichTextView buildRichTextView() {
        RichTextView richTextView = new RichTextView(super.context);
        richTextView.bindElement(this);
        return richTextView;
    }
}
