/*
 * Gives a RadioButton the regular-weight Font Awesome typeface in every constructor, so buttons
 * made in code or inflated from layouts look the same. Each constructor sets the typeface after
 * super returns, so it replaces any typeface that came from the style or attributes.
 */
package in.quadanex.views.fontawesome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import app.picker.icon.FontCache;

/**
 * RadioButton whose text is drawn with the Font Awesome font from the assets.
 */
public final class FontAwesomeRadioButton extends RadioButton {

    public FontAwesomeRadioButton(Context context) {
        super(context);
        setTypeface(FontCache.loadTypeface(context, "fontawesome/pro_regular_400.otf"));
    }

    public FontAwesomeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontCache.loadTypeface(context, "fontawesome/pro_regular_400.otf"));
    }

    public FontAwesomeRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(FontCache.loadTypeface(context, "fontawesome/pro_regular_400.otf"));
    }
}
