package com.lorradex.richtext;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.lorradex.core.BaseElement;

// A TextView that shows its text with the HTML markup rendered
public class RichTextView extends TextView {

    public RichTextView(Context context) {
        super(context);
    }

    public void setRichText(String text) {
        setText(text == null ? null : Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
    }

    public void bindElement(BaseElement element) {
        element.view = this;
    }
}
