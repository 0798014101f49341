/*
 * An element of the rich-text layout: it takes string attributes, makes its view with createView and
 * copies the attributes onto that view in applyAttributes. The base class keeps every attribute it
 * is given and applies the background colour that every element may have.
 */
package com.lorradex.core;

import android.content.Context;
import android.view.View;

import com.lorradex.util.ColorUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseElement {
    public Context context;
    public View view;
    public final Map<String, String> attributes = new HashMap<>();
    public int backgroundColor;

    public BaseElement(Context context) {
        this.context = context;
    }

    public abstract View createView();

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
        if (key.equals("backgroundColor")) {
            backgroundColor = ColorUtils.parseColor(value);
        }
    }

    public void applyAttributes() {
        view.setBackgroundColor(backgroundColor);
    }
}
