package com.zalsario.bloodsugar;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Stores a few before-meal and after-meal readings of the last days, starts the app as a user
 * would and presses each of the five buttons in turn, printing the texts each screen shows and
 * saving a picture of it under target/screens. Run it with
 * {@code mvn -q test -Dtest=AppTour}; the default test run leaves it out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class AppTour extends AppTestBase {

    @Test
    public void tour() throws Exception {
        store(reading(95, true, 3), reading(150, false, 3), reading(110, true, 2),
                reading(135, false, 1), reading(102, true, 1), reading(128, false, 0.1));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] names = {"Home", "History", "Statistics", "Reminders", "More"};
        int[] buttons = {R.id.buttonHome, R.id.buttonHistory, R.id.buttonStatistics,
                R.id.buttonReminders, R.id.buttonMore};
        File folder = new File("target/screens");
        folder.mkdirs();
        for (int i = 0; i < names.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            waitFor(() -> true);
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            StringBuilder texts = new StringBuilder();
            collectTexts(activity.findViewById(R.id.fragmentContainer), texts);
            System.out.println("== " + names[i] + ":" + texts);
            View screen = activity.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                    Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            File file = new File(folder, (i + 1) + "-" + names[i] + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: " + file);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
