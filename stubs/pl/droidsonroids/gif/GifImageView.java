/*
 * Stand-in for android-gif-drawable (pl.droidsonroids.gif): the served library decodes GIFs in
 * native code, which a JVM (Robolectric) cannot load. Written from this app's calls only.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that the app gives GifDrawables to. */
public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    /**
     * A GIF given as android:src stays a plain drawable here; the library's GifImageView turns it
     * into a GifDrawable.
     */
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
