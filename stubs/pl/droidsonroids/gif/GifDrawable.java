/*
 * Stand-in for android-gif-drawable (pl.droidsonroids.gif): the served library decodes GIFs in
 * native code, which a JVM (Robolectric) cannot load. Written from this app's calls only: it shows
 * the GIF's first frame (decoded by BitmapFactory) and does not animate; start/stop only switch its
 * running state.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;

/** A drawable showing the first frame of a GIF resource. */
public class GifDrawable extends Drawable implements Animatable {
    private final Drawable frame;
    private boolean running;

    /**
     * Decodes the resource's first frame; a resource BitmapFactory can't read (e.g. an XML
     * drawable put in its place) is shown as the drawable it is.
     */
    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        // Any image BitmapFactory can read is accepted here, while the library's native decoder
        // throws a GifIOException for a resource that is not a GIF.
        Bitmap bitmap = BitmapFactory.decodeResource(res, id);
        if (bitmap != null) {
            frame = new BitmapDrawable(res, bitmap);
        } else {
            frame = res.getDrawable(id, null);
            if (frame == null) {
                throw new IOException("resource " + id + " is not an image");
            }
        }
    }

    @Override
    public void start() {
        running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public int getIntrinsicWidth() {
        return frame.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frame.getIntrinsicHeight();
    }

    @Override
    protected void onBoundsChange(android.graphics.Rect bounds) {
        frame.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        frame.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        frame.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        frame.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
