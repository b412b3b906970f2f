/*
 * Runs the app end to end against a local back end seeded from stubs/server/data.json, starting
 * from SplashActivity and printing what each screen shows. If the agreement dialog appears, its
 * texts are printed and it is accepted. The intent the splash starts is then used to build
 * MainActivity, whose texts are printed and drawn into a PNG. texts flattens a view tree into
 * printable lines, and screenshot draws the same decor view.
 */
package com.ixvera.jingjiu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.BackEnd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start command (see README): the stand-in back end with stubs/server/data.json, then the app from SplashActivity,
 * the agreement accepted as a user would, printing what the splash and the main screen show, and a screenshot of the
 * main screen in target/main-screen.png. Not one of the tests: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        // The back end is closed by try-with-resources even when a step throws, so a failed run
        // leaves no server behind.
        try (BackEnd backEnd = BackEnd.start(seed)) {
            System.out.println("== stand-in back end at " + backEnd.url);
            Robolectric.buildActivity(SplashActivity.class).setup();
            Dialog agreement = AppStartTest.agreement();
            if (agreement != null) {
                // Waits until the dialog has laid out some visible text; printing earlier would
                // show an empty block.
                BackEnd.await(() -> !texts(agreement.getWindow().getDecorView()).isEmpty());
                // Gives the dialog half a second more, then one more await with a condition that
                // is true at once, before its texts are printed.
                Thread.sleep(500);
                BackEnd.await(() -> true);
                System.out.println("== splash: agreement dialog\n" + texts(agreement.getWindow().getDecorView()));
                // Taps agree as a user would; without it the splash is not expected to route on
                // and awaitStarted below would have nothing to return.
                agreement.findViewById(R.id.tv_agree).performClick();
            }
            Intent main = AppStartTest.awaitStarted();
            System.out.println("== splash routes to " + main.getComponent().getClassName());
            // The main screen is built from the splash's own intent, so any extras the splash put
            // on it reach MainActivity.
            Activity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
            long end = System.currentTimeMillis() + 3000;
            // The condition only turns true once 3000 ms of wall time have passed, so the main
            // screen's loads get about three seconds before it is printed and drawn.
            BackEnd.await(() -> System.currentTimeMillis() > end);
            View screen = activity.getWindow().getDecorView();
            System.out.println("== main screen\n" + texts(screen));
            screenshot(screen);
        }
    }

    /** The texts the view tree shows, one line each. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A view that is INVISIBLE or GONE returns nothing, so its whole subtree is skipped, not
        // just its own text.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Only non-empty TextViews (EditText and Button included, as subclasses) add a line,
        // indented by two spaces.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            // Children are walked in index order, depth first, so lines follow the layout's
            // drawing order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static void screenshot(View screen) {
        try {
            // Sized from the laid-out view; a zero width or height makes createBitmap throw, which
            // the catch below turns into a printed line.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            // Under GraphicsMode NATIVE, Robolectric renders real pixels here, so the PNG shows
            // the screen rather than a blank image.
            screen.draw(new Canvas(bitmap));
            // FileOutputStream fails if the target directory is missing; that also ends in the
            // catch, not a failed run.
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: target/main-screen.png");
        } catch (Throwable e) {
            System.out.println("== no screenshot here: " + e);
        }
    }
}
