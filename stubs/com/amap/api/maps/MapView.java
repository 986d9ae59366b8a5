/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served jar renders through native code
 * (libAMapSDK_MAP), which a JVM (Robolectric) cannot load. Written from this app's calls only: the
 * map keeps its markers, polylines and camera and draws them over a plain grid (no map imagery).
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

/**
 * Shows its AMap: lines and markers projected in Web Mercator around the camera centre, on a plain
 * grid. The map counts as loaded once onCreate ran and the view has a size.
 */
public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<Bitmap> icons = new SparseArray<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean created;
    private boolean loaded;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        notifyLoadedIfReady();
    }

    /** Nothing renders in the background here, so resuming and pausing have nothing to restart or stop. */
    public void onResume() {
    }

    public void onPause() {
    }

    /** The map keeps no state of its own beyond what the activity sets again on create. */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** Drops the pending load callback and the icons drawn so far. */
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        icons.clear();
    }

    public AMap getMap() {
        return map;
    }

    boolean isLoaded() {
        return loaded;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        notifyLoadedIfReady();
    }

    void notifyLoadedIfReady() {
        if (!loaded && created && getWidth() > 0 && getHeight() > 0) {
            loaded = true;
        }
        if (loaded && map.loadedListener != null) {
            final AMap.OnMapLoadedListener listener = map.loadedListener;
            map.loadedListener = null;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMapLoaded();
                }
            });
        }
    }

    /** The view drawn into a bitmap (1x1 before it has a size). */
    Bitmap snapshot() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    private float worldSize() {
        return (float) (CameraUpdateFactory.TILE_SIZE * Math.pow(2, map.zoom));
    }

    private float screenX(LatLng p) {
        return (float) (getWidth() / 2f + (CameraUpdateFactory.mercatorX(p.longitude) - map.centerX) * worldSize());
    }

    private float screenY(LatLng p) {
        return (float) (getHeight() / 2f + (CameraUpdateFactory.mercatorY(p.latitude) - map.centerY) * worldSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(242, 239, 233));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.rgb(220, 216, 208));
        float step = Math.max(16, Math.min(getWidth(), getHeight()) / 8f);
        for (float x = 0; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = 0; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }

        paint.setStrokeWidth(10);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline line : map.polylines) {
            Path path = new Path();
            boolean first = true;
            for (LatLng p : line.getPoints()) {
                if (first) {
                    path.moveTo(screenX(p), screenY(p));
                    first = false;
                } else {
                    path.lineTo(screenX(p), screenY(p));
                }
            }
            paint.setColor(line.getOptions().getColor());
            canvas.drawPath(path, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.markers) {
            LatLng p = marker.getPosition();
            if (p == null) {
                continue;
            }
            float x = screenX(p);
            float y = screenY(p);
            Bitmap icon = marker.getOptions().getIcon() == null ? null : icon(marker.getOptions().getIcon().getResourceId());
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), paint);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(x, y - 12, 12, paint);
            }
        }
    }

    private Bitmap icon(int resourceId) {
        Bitmap bitmap = icons.get(resourceId);
        if (bitmap == null) {
            try {
                bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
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
