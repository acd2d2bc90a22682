/*
 * Row view that shows one time zone's display name from the item_time_zone layout. The constructor
 * inflates the layout and, when attributes are present, styles the name as LIGHT or BOLD. LIGHT,
 * the default, uses the Body appearance at 65% opacity, and BOLD uses SectionTitle at full
 * opacity. setTimeZone then puts the label text in, and all views are reached through
 * findCachedViewById, which caches each lookup by id.
 */
package in.quadanex.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;

import in.quadanex.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 *  Custom [ConstraintLayout] showing a time zone's display name
 */

public final class TimeZoneItem extends ConstraintLayout {

    /* Text styles of the time zone display name */
    public enum Style {
        /**
         * Order matters: the style attribute is used as an index into values(), so 0 is LIGHT and
         * 1 is BOLD.
         */
        LIGHT,
        BOLD
    }

    public final void setTimeZone(String timeZone) {

        // A null label is rejected with a NullPointerException.
        if(timeZone == null) {
            Intrinsics.checkNotNullParameter(timeZone, "timeZoneDisplayLabel");
            throw null;
        }

        ((TextView) findCachedViewById(ViewIds.tvTimeZoneDisplayName)).setText(timeZone);
    }

    public TimeZoneItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if(context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }

        /* Inflate the time zone item layout */
        View.inflate(context, R.layout.item_time_zone, this);

        /* Apply the configured style */
        if(attrs != null) {

            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeZoneItem);

            // The style attribute defaults to 0, which is LIGHT; a value above 1 throws
            // ArrayIndexOutOfBoundsException while inflating.
            switch (Style.values()[typedArray.getInt(0, 0)]) {

                // Alpha is a view property that the text appearance does not carry, so each branch
                // sets it explicitly alongside the appearance.
                case LIGHT:

                    ((TextView) findCachedViewById(ViewIds.tvTimeZoneDisplayName))
                            .setTextAppearance(R.style.Body);

                    ((TextView) findCachedViewById(ViewIds.tvTimeZoneDisplayName)).setAlpha(0.65f);
                    break;

                case BOLD:

                    ((TextView) findCachedViewById(ViewIds.tvTimeZoneDisplayName))
                            .setTextAppearance(R.style.SectionTitle);

                    ((TextView) findCachedViewById(ViewIds.tvTimeZoneDisplayName)).setAlpha(1.0f);
                    break;
            }

            typedArray.recycle();
        }

    }

    /* Views already looked up, by id */
    public HashMap viewCache;

    /* Finds a child view by id, caching the result */
    public View findCachedViewById(int id) {
        if(viewCache == null) {
            viewCache = new HashMap();
        }
        // A missing child is cached as null and looked up again on the next call, because a stored
        // null reads the same as no entry.
        View view = (View)this.viewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public TimeZoneItem(Context context) {
        // Mask 6 gives both attrs and defStyleAttr their defaults, so no style is applied and the
        // layout's own text appearance stays.
        this(context, null, 0, 6, null);
    }

    public TimeZoneItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    /* Applies default values for the arguments flagged in the mask */
    public TimeZoneItem(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
