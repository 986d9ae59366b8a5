/*
 * Stand-in for the Google Maps SDK (com.google.android.gms.maps, play-services-maps): the served
 * AAR draws through the Google Play services app, which is absent here, so its map never becomes
 * ready. Written from this app's calls only: the map keeps its polylines, markers and camera and
 * draws them over a plain background (no map imagery).
 */
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/** The map of a SupportMapFragment: its lines, markers and camera. */
public final class GoogleMap {

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<Bitmap> icons = new SparseArray<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = CameraUpdateFactory.MIN_ZOOM;
    private boolean myLocationEnabled;
    private OnMyLocationButtonClickListener myLocationButtonClickListener;

    GoogleMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only stores the flag. This map draws no location dot and no my-location button, where the
     * real map shows both once enabled.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /**
     * Kept but never called, since this map draws no my-location button to click.
     */
    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonClickListener = listener;
    }

    /**
     * Returns nothing, where the real map returns a Polyline handle for later changes or removal.
     * Here lines go away only through clear().
     */
    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
        view.invalidate();
    }

    /**
     * Returns nothing, where the real map returns a Marker handle. Here markers go away only
     * through clear().
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
        view.invalidate();
    }

    /** Removes every line and marker. */
    public void clear() {
        polylines.clear();
        markers.clear();
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        view.invalidate();
    }

    /** Moves at once: this map draws no animation. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** Draws the map (without the views laid over it) into a bitmap, handed over on the main thread. */
    public void snapshot(final SnapshotReadyCallback callback) {
        view.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                        Bitmap.Config.ARGB_8888);
                draw(new Canvas(bitmap), bitmap.getWidth(), bitmap.getHeight());
                callback.onSnapshotReady(bitmap);
            }
        });
    }

    private float worldSize() {
        return (float) (CameraUpdateFactory.TILE_SIZE * Math.pow(2, zoom));
    }

    private float screenX(LatLng p, int width) {
        return (float) (width / 2f + (CameraUpdateFactory.mercatorX(p.longitude)
                - CameraUpdateFactory.mercatorX(target.longitude)) * worldSize());
    }

    private float screenY(LatLng p, int height) {
        return (float) (height / 2f + (CameraUpdateFactory.mercatorY(p.latitude)
                - CameraUpdateFactory.mercatorY(target.latitude)) * worldSize());
    }

    /** Lines and markers projected in Web Mercator around the camera target, on a plain background. */
    void draw(Canvas canvas, int width, int height) {
        canvas.drawColor(Color.rgb(233, 229, 220));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (PolylineOptions line : polylines) {
            Path path = new Path();
            for (int i = 0; i < line.getPoints().size(); i++) {
                LatLng p = line.getPoints().get(i);
                if (i == 0) {
                    path.moveTo(screenX(p, width), screenY(p, height));
                } else {
                    path.lineTo(screenX(p, width), screenY(p, height));
                }
            }
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (MarkerOptions marker : markers) {
            // A marker with no position is skipped when drawing. The real addMarker rejects it
            // with an IllegalArgumentException.
            if (marker.getPosition() == null) {
                continue;
            }
            float x = screenX(marker.getPosition(), width);
            float y = screenY(marker.getPosition(), height);
            Bitmap icon = marker.getIcon() == null ? null : icon(marker.getIcon().getResourceId());
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), paint);
            } else {
                // When there is no icon, or the resource does not decode, a red dot stands in for
                // the real default pin.
                paint.setColor(Color.RED);
                canvas.drawCircle(x, y - 12, 12, paint);
            }
        }
    }

    private Bitmap icon(int resourceId) {
        Bitmap bitmap = icons.get(resourceId);
        if (bitmap == null) {
            Resources resources = view.getResources();
            try {
                bitmap = BitmapFactory.decodeResource(resources, resourceId);
            } catch (RuntimeException e) {
                bitmap = null;
            }
            if (bitmap != null) {
                icons.put(resourceId, bitmap);
            }
        }
        return bitmap;
    }
}
