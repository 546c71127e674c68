/*
 * Runs the app's first screen against a local news server inside a single Robolectric test. The
 * server's base URL is stored in a static field before the launcher activity is built, and the
 * main looper is then drained. After that, the visible view tree is walked to print its texts, and
 * the window is drawn into a PNG.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvonor.news.LoginActivity;

import java.io.FileOutputStream;

import newsserver.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import common.Utils;

/**
 * The README's start command: starts the news server replacement on this machine, points the app
 * at it, launches the launcher activity under Robolectric (the Android host here), prints the
 * texts of its first screen and saves a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        NewsServer server = NewsServer.start(0);
        // Set before the activity is built so that anything the activity starts reads this
        // server's address.
        Utils.URL_WEBSERVICE = server.getBaseUrl();
        System.out.println("News server at " + server.getBaseUrl());

        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Fifty idle passes with 20 ms sleeps give background work about one second to post
        // results, which the main looper then runs.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("First screen: " + activity.getClass().getSimpleName());
        print(root);

        // The bitmap takes the decor view's laid-out size, which comes from the 360x640 dp
        // qualifier.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
        server.stop();
    }

    private static void print(View view) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println("  [" + ((TextView) view).getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
