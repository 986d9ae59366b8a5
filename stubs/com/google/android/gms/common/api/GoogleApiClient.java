/*
 * Stand-in for Google Play services base and location (com.google.android.gms.common /
 * .location, play-services-base and play-services-location): the served AARs talk to the Google
 * Play services app, which is absent here, so their client never connects and no fused fix
 * arrives. Written from this app's calls only: the client connects on the main thread, and the
 * fused location is fed from Android's LocationManager at the request's interval, as the AMap
 * location stand-in (com.amap.api.location) does. ConnectionResult is the served
 * play-services-basement one.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * A client of the Play services host: connect() completes on the main thread and tells the
 * callbacks; it can't fail here, as the host is this stand-in. An auto-managed client connects
 * when its activity starts and disconnects when it stops.
 */
public class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
        private FragmentActivity managedBy;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks.add(callbacks);
            return this;
        }

        /**
         * The listener is dropped here, so onConnectionFailed is never called; the real client
         * calls it when a connection fails.
         */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        /**
         * The clientId and the listener are ignored here; the real builder throws
         * IllegalStateException when that clientId is already auto-managed.
         */
        public Builder enableAutoManage(FragmentActivity activity, int clientId, OnConnectionFailedListener listener) {
            managedBy = activity;
            return this;
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient(context, callbacks);
            if (managedBy != null) {
                managedBy.getLifecycle().addObserver(client.autoManage);
            }
            return client;
        }
    }

    private final Context context;
    private final List<ConnectionCallbacks> callbacks;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean connecting;
    private boolean connected;

    private final Runnable connection = new Runnable() {
        @Override
        public void run() {
            connecting = false;
            connected = true;
            for (ConnectionCallbacks callback : new ArrayList<>(callbacks)) {
                callback.onConnected(null);
            }
        }
    };

    private final LifecycleEventObserver autoManage = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                connect();
            } else if (event == Lifecycle.Event.ON_STOP) {
                disconnect();
            }
        }
    };

    private GoogleApiClient(Context context, List<ConnectionCallbacks> callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public Context getContext() {
        return context;
    }

    public void connect() {
        if (!connected && !connecting) {
            connecting = true;
            main.post(connection);
        }
    }

    public void disconnect() {
        main.removeCallbacks(connection);
        connecting = false;
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    /** The activity no longer connects and disconnects this client. */
    public void stopAutoManage(FragmentActivity activity) {
        // This only stops the automatic connect and disconnect here, so the client stays
        // connected; the real method also disconnects the client.
        activity.getLifecycle().removeObserver(autoManage);
    }
}
