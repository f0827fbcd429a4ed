/*
 * Finds the launcher activity through the package manager and starts it under Robolectric. It then
 * waits until the first dialog appears, draws the window into a bitmap and saves it as a PNG.
 * Finally it prints the visible texts of the screen and then of the dialog, each tree walked
 * depth-first.
 */
package si.valrinia.next.mobile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (see README): opens the manifest's launcher activity against the stand-in
 * server, saves a picture of its screen to target/screen.png and prints the screen's texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        // The activity class comes from the manifest's launcher intent, so a change of launcher
        // needs no change here.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = start(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
        // The run goes on only once a dialog shows, because the text dump at the end reads
        // dialog(). Otherwise waitFor fails with "timed out".
        waitFor(() -> dialog() != null && dialog().isShowing());

        View view = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. createBitmap throws if either side is
        // 0, so the screen must have been laid out by setup().
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Stand-in server: " + server.getAddress() + ", screen: " + screen.getClass().getName() + ", picture: target/screen.png");
        printTexts(view);
        printTexts(dialog().getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // Hidden views and empty texts are skipped, so only what a user would read is printed.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
