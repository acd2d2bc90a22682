package in.quadanex.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.ids.ViewIds;

import in.quadanex.R;
import in.quadanex.views.fontawesome.FontAwesomeTextView;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Custom button with an icon and a title.
 */

public final class HomeButton extends ConstraintLayout {

    /**
     * Inflates the button layout and applies the icon, title and background given in the
     * [R.styleable.HomeButton] attributes.
     */
    public HomeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if(context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }

        /* Inflate Button using Custom Layout through Constraint Layout */
        View.inflate(context, R.layout.button_home, this);

        /* Apply set configurations to the Button */
        if(attrs != null) {
            // Attributes are read only after inflation, because each setter looks up a child of
            // the inflated layout.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeButton);
            // Index 1 is the icon, 2 the title and 0 the background. -1 marks an attribute that is
            // not set.
            setIconText(typedArray.getResourceId(1, -1));
            setTitleText(typedArray.getResourceId(2, -1));
            setBackground(typedArray.getResourceId(0, -1));
            // The array is recycled only after all three values are read. It must not be read
            // after this.
            typedArray.recycle();
        }
    }

    /**
     * Override [HomeButton]'s default setEnabled method to change the text's color.
     *
     * Retrieves the enabled or disabled color selector and sets it to the [FontAwesomeTextView]
     * icon and the [TextView] title.
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Each call picks one of two color selectors and applies it to both icon and title, so
        // they always share a color.
        int homeButtonTextColorSelector = enabled ? R.color.home_button_text_selector : R.color.home_button_disabled_text_selector;
        ColorStateList setHomeButtonTextColor = ContextCompat.getColorStateList(getContext(), homeButtonTextColorSelector);
        ((FontAwesomeTextView) findCachedViewById(ViewIds.tvIcon)).setTextColor(setHomeButtonTextColor);
        ((TextView) findCachedViewById(ViewIds.tvTitle)).setTextColor(setHomeButtonTextColor);
    }

    /**
     * Set a background to the [HomeButton]'s constraint layout if a resource id is given.
     *
     * Called from the constructor when attributes are present.
     */
    private void setBackground(int configBackground) {
        // -1 leaves the layout's own background in place.
        if(configBackground != -1) {
            ((ConstraintLayout) findCachedViewById(ViewIds.rootLayout)).setBackgroundResource(configBackground);
        }
    }

    /**
     * Change the [HomeButton]'s [FontAwesomeTextView] icon text if a resource id is given.
     *
     * Called from the constructor when attributes are present.
     */
    private void setIconText(int configIconText) {
        if(configIconText != -1) {
            ((FontAwesomeTextView) findCachedViewById(ViewIds.tvIcon)).setText(configIconText);
        }
    }

    /**
     * Change the [HomeButton]'s [TextView] title text if a resource id is given.
     *
     * Called from the constructor when attributes are present.
     */
    private void setTitleText(int configTitleText) {
        if(configTitleText != -1) {
            ((TextView) findCachedViewById(ViewIds.tvTitle)).setText(configTitleText);
        }
    }

    /* Views already looked up, by id */
    public HashMap viewCache;

    /* Finds a child view by id, caching the result */
    public View findCachedViewById(int id) {
        // The cache is created on first lookup and never cleared, so a child replaced later would
        // still resolve to the old view.
        if(viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(id);
        // A missing view is stored as null and looked up again on every call.
        if(view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /* Secondary Constructor for inflating the view with Attributes */
    public HomeButton(Context context, AttributeSet attrs){
        this(context, attrs, 0, 4, null);
    }

    /* Secondary Constructor for inflating the view without Attributes */
    public HomeButton(Context context){
        this(context, null, 0, 6, null);
    }

    /* Applies default values for the arguments flagged in the mask */
    public HomeButton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0. Mask 6 gives
        // (context, null, 0); mask 4 keeps attrs and sets the style to 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
