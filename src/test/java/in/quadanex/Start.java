/*
 * Walks the app's screens under Robolectric, one activity per pass. Each pass starts the activity
 * named by the current intent, lets its main looper run, and saves a PNG of its window. It then
 * takes the next activity started as the new intent. The loop ends when nothing was started or
 * after ten screens, so two screens that start each other cannot loop forever.
 */
package in.quadanex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user does: the launcher intent, then every activity the app starts in turn.
 * Prints each activity's name and writes a screenshot of each screen to target/screens/.
 * Run with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            // asSubclass makes the run fail at once if the intent names a class that is not an
            // Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Half a second of looper time lets posted layout and start-up work finish before the
            // screenshot.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            System.out.println("Activity " + screen + ": " + type.getName());
            save(activity.getWindow().getDecorView(), new File(dir, screen + "-" + type.getSimpleName() + ".png"));
            // Lets timers such as the splash screen's two seconds run out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Read from the application's shadow, so an activity started by any screen is found;
            // null ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /**
     * Draws the view into a bitmap of its laid-out size, so the screen must already be laid out. A
     * zero width or height makes createBitmap throw. For PNG, which is lossless, the quality
     * argument 100 has no effect.
     */
    private static void save(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot " + file);
    }
}
