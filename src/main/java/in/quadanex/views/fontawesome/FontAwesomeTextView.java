/*
 * Every constructor, whether called from code or by layout inflation with or without a default
 * style attribute, ends by loading the regular-weight font file through FontCache. The glyph text
 * therefore renders the same however the view is made, and the typeface set after super overrides
 * one from attributes.
 */
package in.quadanex.views.fontawesome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.picker.icon.FontCache;

/**
 * TextView that draws its text, a Font Awesome glyph string, with the Font Awesome font from the
 * assets.
 */
public final class FontAwesomeTextView extends TextView {

    public FontAwesomeTextView(Context context) {
        super(context);
        setTypeface(FontCache.loadTypeface(context, "fontawesome/pro_regular_400.otf"));
    }

    public FontAwesomeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontCache.loadTypeface(context, "fontawesome/pro_regular_400.otf"));
    }

    public FontAwesomeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(FontCache.loadTypeface(context, "fontawesome/pro_regular_400.otf"));
    }
}
