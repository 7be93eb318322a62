/*
 * Runs one Robolectric test that loads a 4x3 PNG from the app cache into an ImageView through
 * smartLoad, waits for the drawable, and prints its size. It then prints what extractValue pulls
 * from a bold-tagged snippet. The Picasso singleton is set before smartLoad is called.
 */
package app.util;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Robolectric plays the app: it loads a local image with smartLoad, then extracts a value. */
@RunWith(RobolectricTestRunner.class)
public class TextUtilsExample {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Picasso picasso = new Picasso.Builder(context).build();
        Picasso.setSingletonInstance(picasso);
        File png = new File(context.getCacheDir(), "example.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView imageView = new ImageView(context);
        TextUtilsKt.smartLoad(picasso, png.getPath(), imageView, request -> Unit.INSTANCE);
        for (int i = 0; i < 40 && imageView.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        Drawable drawable = imageView.getDrawable();
        System.out.println("Loaded " + png.getName() + ": " + drawable.getIntrinsicWidth() + "x" + drawable.getIntrinsicHeight());
        // The Java literal holds a backslash followed by t, not a tab, next to an HTML entity.
        String page = "<b>Fish &amp; chips\\tto go</b>";
        // The mask 8 | 16 is 24. The unit tests' expectations tie bit 8 to the unescaping chain
        // and bit 16 to dropping the pattern argument.
        System.out.println("Extracted: " + TextUtilsKt.extractValue$default(page, "<b>", "</b>", "none", false, null, 8 | 16));
    }
}
