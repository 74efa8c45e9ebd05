package de.priletia.lfdi.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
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
@Config(shadows = {HostedMediaSession.class, HostedMediaController.class, HostedTransportControls.class})
public class AppStart {
    @Test
    public void start() throws Exception {
        String tab = System.getProperty("tab", "");
        if (tab.isEmpty()) tab = "news";
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier("navigation_" + tab, "id",
                RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) throw new IllegalArgumentException("no tab " + tab + " (news, podcast, mastodon, more)");
        MainActivity activity = TestApp.launch(id);
        TestApp.settle(5000);
        View root = activity.getWindow().getDecorView();
        System.out.println("=== screen (" + tab + ") ===\n" + String.join("\n", TestApp.texts(root)) + "\n===");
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
    }
}
