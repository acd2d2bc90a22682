/*
 * Applies the solid-weight Font Awesome file in each of the three View constructors, unlike the
 * regular-weight file used by the radio button and the text view. The typeface is set after super
 * returns, so it overrides any typeface given by the style or attributes, while ToggleButton
 * itself does the textOn and textOff switching.
 */
package in.quadanex.views.fontawesome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import app.picker.icon.FontCache;

/**
 * ToggleButton drawn with the Font Awesome font from the assets. It shows its textOn glyph while
 * checked and its textOff glyph while unchecked (android:textOn / android:textOff in the layout),
 * and a color state list given as android:textColor follows the checked state too.
 */
public final class FontAwesomeToggleButton extends ToggleButton {

    public FontAwesomeToggleButton(Context context) {
        super(context);
        setTypeface(FontCache.loadTypeface(context, "fontawesome/pro_solid_900.otf"));
    }

    public FontAwesomeToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontCache.loadTypeface(context, "fontawesome/pro_solid_900.otf"));
    }

    public FontAwesomeToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(FontCache.loadTypeface(context, "fontawesome/pro_solid_900.otf"));
    }
}
