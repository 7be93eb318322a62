// Stand-in for the Android support library's ExifInterface, which no reachable registry serves:
// Picasso calls these two members on each local file load, and they hand on to the platform's.
package android.support.media;

import java.io.IOException;

/**
 * Only two of the support class's members.
 */
public class ExifInterface {
    private final android.media.ExifInterface exif;

    public ExifInterface(String filename) throws IOException {
        exif = new android.media.ExifInterface(filename);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
