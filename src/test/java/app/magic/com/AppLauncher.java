package app.magic.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.magic.com.ui.SplashActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README, "Start the app"): starts the stand-in server, then launches the app as its
 * host does: Robolectric creates ZalApp from the manifest, the launcher intent starts SplashActivity and
 * every activity the app starts is started in turn. When nothing has changed for a few seconds it prints
 * the activity in front and the text it shows. Not a test: Surefire does not pick it up.
 */
public class AppLauncher {

    public static void main(String[] args) {
        System.out.println("Stand-in server at " + TestSupport.server());
        Result result = new JUnitCore().run(Run.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void launch() throws Exception {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
            Activity front = controller.get();
            long quietSince = System.currentTimeMillis();
            long end = quietSince + 60_000;
            while (System.currentTimeMillis() - quietSince < 4_000 && System.currentTimeMillis() < end) {
                // The app's clock runs on: the intro video and delayed work go on as on a device.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) next = shadowOf(front).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    System.out.println("started " + type.getSimpleName());
                    // The one before goes to the background, or away when it has finished.
                    if (front.isFinishing()) controller.pause().stop().destroy(); else controller.pause().stop();
                    controller = Robolectric.buildActivity(type, next).setup();
                    front = controller.get();
                    quietSince = System.currentTimeMillis();
                }
                Thread.sleep(50);
            }
            System.out.println("In front: " + front.getClass().getName());
            StringBuilder text = new StringBuilder();
            collectText(front.getWindow().getDecorView(), text);
            System.out.print(text);
        }

        private static void collectText(View view, StringBuilder out) {
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                CharSequence shown = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
                if (shown != null && shown.length() > 0) out.append("  ").append(shown).append('\n');
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) collectText(group.getChildAt(i), out);
            }
        }
    }
}
