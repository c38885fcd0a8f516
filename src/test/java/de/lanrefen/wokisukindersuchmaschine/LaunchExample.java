/*
 * Starts whichever activity the manifest names as launcher, shows it, and prints what a user would
 * see on it. It prints the screen title, the button texts in view-tree order, and the titles of
 * the options menu. It then draws the window's decor view into a bitmap and saves it as a PNG. The
 * printed text and the image are the only output: nothing is asserted.
 */
package de.lanrefen.wokisukindersuchmaschine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the Android launcher does, with Robolectric as its host: the activity that the
 * manifest names MAIN/LAUNCHER, shown. Prints the screen's title, the words on its buttons and the
 * titles of its options menu, and writes the screen to target/start-screen.png.
 * Run it with: mvn test -Dtest=LaunchExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchExample {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the MAIN/LAUNCHER entry from the manifest. With no such
        // entry this returns null, and the next line fails.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume. visible() attaches the window so the decor view
        // gets a real size.
        Activity activity = Robolectric.buildActivity(type, launch).setup().visible().get();
        System.out.println("Screen: " + activity.getTitle());
        View screen = activity.getWindow().getDecorView();
        printButtons(screen);
        // MenuBuilder is a concrete Menu. The activity inflates its entries into it just as the
        // framework would.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu: " + menu.getItem(i).getTitle());
        }
        // createBitmap rejects a zero width or height. This is why the activity must have been
        // made visible and laid out first.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or the stream cannot open. Try-with-resources
        // closes the file even if compress fails.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/start-screen.png");
    }

    /**
     * Walks the view tree depth-first and prints each Button where it is met. Button is checked
     * first; other ViewGroups are searched, and any other view is skipped.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("Button: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
