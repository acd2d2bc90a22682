/*
 * Checks the onboarding ViewPager: five slides with one dot per slide, and Continue visible only
 * on the last slide. Continue and Skip both end onboarding by starting MainActivity and finishing.
 * assertDots checks the dot colours and assertOpensMainAsDone holds the exit checks both tests end
 * with.
 */
package in.quadanex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import app.meeting.PreferencesKt;
import in.quadanex.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The five onboarding slides, their dots, Skip and Continue. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {
    private static void assertDots(OnboardingActivity activity, int page) {
        LinearLayout dots = activity.findViewById(R.id.layoutDots);
        // The colour arrays are indexed by slide, so each dot has its own active and inactive
        // colour. On page 2, dot 2 must show active[2] and every other dot i must show
        // inactive[i].
        int[] active = activity.getResources().getIntArray(R.array.array_dot_active);
        int[] inactive = activity.getResources().getIntArray(R.array.array_dot_inactive);
        // The dot row is expected to hold exactly one TextView per slide, five in all.
        assertEquals(5, dots.getChildCount());
        for (int i = 0; i < 5; i++) {
            int expected = i == page ? active[i] : inactive[i];
            assertEquals("dot " + i + " on page " + page, expected, ((TextView) dots.getChildAt(i)).getCurrentTextColor());
        }
    }

    private static void assertOpensMainAsDone(OnboardingActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(PreferencesKt.isFirstTimeLaunch(activity));
    }

    @Test
    public void dotsFollowTheSlidesAndContinueOnTheLastOneOpensMain() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        View next = activity.findViewById(R.id.btnContinue);
        assertEquals(5, pager.getAdapter().getCount());
        assertDots(activity, 0);
        assertEquals(View.GONE, next.getVisibility());

        for (int page = 1; page < 5; page++) {
            pager.setCurrentItem(page);
            // The page change is handled through the main looper, so it is drained before the dots
            // and Continue are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertDots(activity, page);
            // Continue appears only at index 4, the last of the five slides, and is gone on every
            // earlier one.
            assertEquals(page == 4 ? View.VISIBLE : View.GONE, next.getVisibility());
        }
        // Clicking Continue on the last slide takes the same exit as Skip.
        next.performClick();

        assertOpensMainAsDone(activity);
    }

    @Test
    public void skipOpensMain() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        activity.findViewById(R.id.btnSkip).performClick();
        assertOpensMainAsDone(activity);
    }
}
