package de.priletia.lfdi.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import de.priletia.lfdi.stubs.StandInServer;
import httpclient.HttpClients;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app in its host, Robolectric. Launches MainActivity through
 * LfDIApplication, opens the tab named by -Dtab (news, podcast, mastodon, more; news when none), lets it
 * load, prints the texts the screen shows and saves a PNG of it as target/screen-TAB.png.
 * Before the app's first request it starts the stand-in server (stubs/) and sets the client override
 * (HttpClients.client), which sends every request of the app to it.
 * Not a test: surefire runs it only when named (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        String tab = System.getProperty("tab", "");
        StandInServer standIn = StandInServer.start();
        HttpClients.client = standIn.redirectingClient();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (!tab.isEmpty() && !tab.equals("news")) { // News is the start destination
            int id = activity.getResources().getIdentifier("navigation_" + tab, "id", activity.getPackageName());
            if (id == 0) throw new IllegalArgumentException("no tab " + tab + " (news, podcast, mastodon, more)");
            ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(id);
        }
        if (tab.isEmpty()) tab = "news";
        long end = SystemClock.uptimeMillis() + 5000;
        while (SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("=== screen (" + tab + ") ===\n" + texts + "===");
        try {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screen-" + tab + ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + png.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("no PNG: Robolectric's native graphics don't run here (" + e + ")");
        }
        standIn.close();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }
}
