package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrorel.rabbithole.presentation.activities.mobile.splash.SplashScreenActivity;
import com.ixrorel.rabbithole.testing.StubBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the program (not a test; surefire skips it unless asked by name):
 * starts the stand-in backend, launches the launcher activity in Robolectric as a phone, or as a
 * TV with -Dstart.tv=true (the television ui mode), follows the activities the program starts until the first real screen
 * has settled, prints the texts shown on it and writes target/start-phone.png (or start-tv.png).
 *
 *   mvn -B -q test -Dtest=start.Start [-Dstart.tv=true]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /** The stand-in runs, and the settings point at it, before the application starts (Branch reads its address then). */
    @BeforeClass
    public static void host() {
        StubBackend.get();
    }

    @Test
    public void start() throws Exception {
        boolean tv = Boolean.getBoolean("start.tv");
        if (tv) {
            // A TV: its resources' qualifiers and the ui mode the system reports.
            RuntimeEnvironment.setQualifiers("+w960dp-h540dp-land-television");
            shadowOf((android.app.UiModeManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.UI_MODE_SERVICE))
                    .setCurrentModeType(android.content.res.Configuration.UI_MODE_TYPE_TELEVISION);
        }
        // A device starts the providers its manifest declares with the application; Robolectric
        // makes them only on first use, so the host's part is done here (the Facebook SDK starts
        // from its provider).
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class,
                RuntimeEnvironment.getApplication().getPackageName() + ".FacebookInitProvider");
        // The launcher (a TV's own launcher entry is BrowseSplashScreenActivity; this one hands a TV over to it).
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Each activity runs until it hands over to the next one or stays quiet; the last one is
        // the first real screen.
        for (int hop = 0; hop < 5; hop++) {
            settle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents for other apps (a browser, the Play Store, a system dialog) are the device's.
            while (next != null && next.getComponent() == null) {
                System.out.println("Left to the device: " + next);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null) break;
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next);
            activity = controller.setup().get();
        }
        settle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) System.out.println("  " + text);
        File out = new File("target", tv ? "start-tv.png" : "start-phone.png");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /** Runs the main looper, its delayed tasks included, while the app's network calls come back. */
    private static void settle() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 30; i++) {
            looper.idleFor(java.time.Duration.ofSeconds(1));
            Thread.sleep(100);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
