/*
 * Shows five onboarding slide layouts in a swipeable ViewPager, with a row of dots below it, and
 * leaves for MainActivity when Skip or Continue is tapped. SlidePagerAdapter inflates each slide
 * from layoutIds. pageChangeListener redraws the dots through refreshDots and updateDots, and
 * shows Continue only on the final slide. Both buttons use OnboardingClickListener.
 */
package `in`.quadanex.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import app.ids.ViewIds
import app.meeting.PreferencesKt.markFirstTimeLaunchDone

import `in`.quadanex.R

class OnboardingActivity : AppCompatActivity() {

    /**
     * Slide positions are indexes into this array, and the dot color arrays are indexed the same
     * way, so they need at least this many entries.
     */
    val layoutIds = intArrayOf(R.layout.onboard_slide1, R.layout.onboard_slide2, R.layout.onboard_slide3, R.layout.onboard_slide4, R.layout.onboard_slide5)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requesting a window feature must happen before content is added, so these come before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        // Lets the layout extend under the system bars while keeping its insets stable.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setContentView(R.layout.activity_onboard)

        findViewById<TextView>(ViewIds.btnSkip).setOnClickListener(OnboardingClickListener(0, this))
        findViewById<TextView>(ViewIds.btnContinue).setOnClickListener(OnboardingClickListener(1, this))

        findViewById<ViewPager>(ViewIds.viewPager).apply {
            adapter = SlidePagerAdapter()
            addOnPageChangeListener(pageChangeListener)
        }

        // Draws the dots for the first slide; the listener only redraws them when the page
        // changes.
        updateDots(0)
    }

    /**
     * Action 0 (Skip) and action 1 (Continue) run the same sequence: mark the first launch done,
     * start MainActivity, and finish so that Back does not return here.
     */
    class OnboardingClickListener(private val action: Int, private val activity: OnboardingActivity) : View.OnClickListener {
        override fun onClick(view: View) {
            when (action) {
                0 -> {
                    markFirstTimeLaunchDone(activity)
                    launchMainActivity(activity)
                    activity.finish()
                }
                1 -> {
                    markFirstTimeLaunchDone(activity)
                    launchMainActivity(activity)
                    activity.finish()
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Clears the dot row and rebuilds it with one bullet per slide, e.g. position 2 colors dot 2
     * with colorsActive[2] and dots 0, 1, 3, 4 with colorsInactive.
     */
    fun updateDots(position: Int) {
        val colorsActive = resources.getIntArray(R.array.array_dot_active)
        val colorsInactive = resources.getIntArray(R.array.array_dot_inactive)
        findViewById<LinearLayout>(ViewIds.layoutDots).removeAllViews()
        layoutIds.forEachIndexed { i, _ ->
            findViewById<LinearLayout>(ViewIds.layoutDots).addView(TextView(this).apply {
                text = Html.fromHtml("&#8226;")
                textSize = 30f
                setTextColor(if (i == position) colorsActive[i] else colorsInactive[i])
            })
        }
    }

    val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            refreshDots(this@OnboardingActivity, position)
            // With five slides, Continue is visible only at index 4; any earlier page sets it to
            // GONE.
            findViewById<TextView>(ViewIds.btnContinue).visibility = if (position == layoutIds.size - 1) View.VISIBLE else View.GONE
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    inner class SlidePagerAdapter : PagerAdapter() {

        override fun getCount(): Int = layoutIds.size

        /**
         * instantiateItem returns the inflated View itself as the page key, so identity with the
         * view is the match.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // attachToRoot is false because the view is added to the container explicitly on the
            // next line.
            val view = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(layoutIds[position], container, false)

            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    companion object {

        fun refreshDots(activity: OnboardingActivity, currentPage: Int) {
            activity.updateDots(currentPage)
        }

        fun launchMainActivity(activity: OnboardingActivity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
    }
}
