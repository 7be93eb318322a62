/*
 * Tests two image helpers under Robolectric. createRequest is checked by recording the URI of
 * every request Picasso builds through a request transformer. smartLoad is checked by loading
 * first a PNG from the cache directory and then the same bytes served by an OkHttp MockWebServer,
 * counting how often the caller's configuration lambda runs.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageRequestTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void createRequestTurnsLocalPathsIntoFileUris() {
        List<Uri> uris = new ArrayList<>();
        // A targetless fetch() is enough to pass each request through the transformer, which
        // appends its URI in call order.
        Picasso picasso = new Picasso.Builder(context).requestTransformer(request -> {
            uris.add(request.uri);
            return request;
        }).build();
        for (String path : new String[]{"/data/a.png", "content://media/1", "https://host/b.png", " "}) {
            TextUtilsKt.createRequest(picasso, path).fetch();
        }
        assertEquals(Arrays.asList(Uri.parse("file:///data/a.png"), Uri.parse("content://media/1"),
                Uri.parse("https://host/b.png"), Uri.parse("file:// ")), uris);
        // A null path still yields a request rather than throwing.
        assertNotNull(TextUtilsKt.createRequest(picasso, null));
    }

    @Test
    public void smartLoadLoadsOfflineFirstThenRetriesFromTheNetwork() throws Exception {
        Picasso picasso = new Picasso.Builder(context).build();
        Picasso.setSingletonInstance(picasso);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File file = new File(context.getCacheDir(), "local.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            png.writeTo(out);
        }
        // A one-element array lets both lambdas increment a shared counter.
        int[] configured = {0};
        ImageView local = new ImageView(context);
        TextUtilsKt.smartLoad(picasso, file.getPath(), local, request -> {
            configured[0]++;
            return Unit.INSTANCE;
        });
        awaitDrawable(local);
        assertEquals(4, local.getDrawable().getIntrinsicWidth());
        assertEquals(1, configured[0]);

        try (MockWebServer server = new MockWebServer()) {
            // The body is the same PNG bytes, so the remote drawable should also be 4x3.
            server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
            server.start();
            ImageView remote = new ImageView(context);
            TextUtilsKt.smartLoad(picasso, server.url("/remote.png").toString(), remote, request -> {
                configured[0]++;
                return Unit.INSTANCE;
            });
            awaitDrawable(remote);
            assertEquals(3, remote.getDrawable().getIntrinsicHeight());
            assertEquals(1, server.getRequestCount());
            assertEquals(3, configured[0]);
        }
    }

    /**
     * Polls up to 100 rounds, at most about 5 s of real sleep. It returns quietly on timeout, so a
     * following getDrawable() call can see null.
     */
    private static void awaitDrawable(ImageView imageView) throws InterruptedException {
        for (int i = 0; i < 100 && imageView.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }
}
