package in.quadanex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Custom view to make the viewpager non swipable
 */

public final class NonSwipeAbleViewPager extends ViewPager {

    /**
     * Both handlers return false, so touches never move pages and pages change only through code.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        if(event == null) {
            Intrinsics.checkNotNullParameter(event, "event");
            throw null;
        }

        /* Never allow swiping to switch between pages */
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if(event == null) {
            Intrinsics.checkNotNullParameter(event, "event");
            throw null;
        }

        /* Never allow swiping to switch between pages */
        return false;
    }

    /**
     * Constructor for setting the Scroller to the Viewpager
     */
    public NonSwipeAbleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        if(context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }

        try {

            // This replaces the pager's private field "mScroller" by reflection. If the field is missing
            // or not accessible, the exception is only printed and the default scroller stays.
            Field viewPager = ViewPager.class.getDeclaredField("mScroller");
            Intrinsics.checkNotNullExpressionValue(viewPager, "viewpager.getDeclaredField(\"mScroller\")");
            viewPager.setAccessible(true);
            Context appContext = getContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "context");
            viewPager.set(this, new FixedDurationScroller(appContext));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Extended scroller class for adjusting scroll duration
     */
    public final class FixedDurationScroller extends Scroller {

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Every scroll runs for 350 ms, whatever duration the caller asked for.
            super.startScroll(startX, startY, dx, dy, 350);
        }

        public FixedDurationScroller(Context context) {
            super(context, new DecelerateInterpolator());

            if(context == null) {
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }
        }
    }


    /* Secondary Constructor for inflating without Attributes */
    public NonSwipeAbleViewPager(Context context){
        this(context, null, 2, null);
    }

    /* Applies default values for the arguments flagged in the mask */
    public NonSwipeAbleViewPager(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        // Bit 2 replaces attrs with null, so mask 2 gives (context, null).
        this(context, (mask & 2) != 0 ? null : attrs);
    }
}
