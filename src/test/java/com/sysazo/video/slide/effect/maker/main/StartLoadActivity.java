/*
 * Builds the launcher screen headlessly so it can be looked at. The catalogue server is started
 * before the activity is built and stopped only after the screen is saved and the tree printed.
 * The decor view must be laid out before it is drawn, because the bitmap takes its size from it.
 * print then walks the same view depth first.
 */
package com.sysazo.video.slide.effect.maker.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirovik.music.server.CatalogueServer;
import com.sysazo.video.slide.effect.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The program's start (README): {@code mvn -q test -Dtest=StartLoadActivity}. Starts the music
 * catalogue stand-in where the app's setting points, builds the launcher LoadActivity in
 * Robolectric, writes its screen to target/start/LoadActivity.png and prints the view tree. Its name lies outside surefire's default includes, so the normal test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLoadActivity {

    @Test
    public void start() throws Exception {
        String catalogue = RuntimeEnvironment.getApplication().getString(R.string.music_catalogue_url);
        // The port comes from the URL string itself, so the server listens wherever the setting
        // points. Uri.getPort gives -1 when the URL names no port.
        CatalogueServer.start(Uri.parse(catalogue).getPort());
        // setup() runs the activity through create, start, resume and visible, so the decor view
        // is measured and laid out. Unlaid-out, its width and height are 0 and Bitmap.createBitmap
        // rejects them.
        View root = Robolectric.buildActivity(LoadActivity.class).setup().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start/LoadActivity.png");
        // The path is relative to the working directory; mkdirs creates target/start when it is
        // missing and does nothing when it exists.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
        print(root, "");
        CatalogueServer.stop();
    }

    /**
     * Writes one line per view: simple class name, optional #id, quoted text and a GONE or
     * INVISIBLE flag, then [left,top widthxheight] in the parent's coordinates. Each child level
     * adds two spaces of indent.
     */
    private static void print(View view, String indent) {
        // NO_ID is -1, so views without an id get no suffix.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String shown = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown + " [" + view.getLeft() + ","
                + view.getTop() + " " + view.getWidth() + "x" + view.getHeight() + "]");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
