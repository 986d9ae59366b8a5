/*
 * Owns the process-wide GoogleApiClient and the stored flag that marks the link as made. Opening
 * the screen reuses a static client if one exists, connecting it when idle; otherwise it builds
 * one tied to this activity. A successful connection sets the flag and enables the disconnect
 * button. Disconnecting stops and drops the client and clears the flag. A resolution the user
 * completes comes back through onActivityResult and starts a new connect.
 */
package com.tormeria.smartband.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.calsalio.comres.widget.CommonTopBar;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.utils.SPUtils;

/**
 * Links the app to Google Fit through a GoogleApiClient kept in mClient; SP googlefit_connect = 1
 * once it has connected, which makes HomeFragment reconnect it after each data reload. The button
 * unlinks it. The client carries the location API (the Play services stand-in in stubs/); the Fit
 * data API itself is not in this build.
 */
public class GoogleFitActivity extends BaseActivity2 {
    private static final String TAG = "GoogleFitActivity";
    /**
     * Request code passed to startResolutionForResult; onActivityResult matches on it to know that
     * the resolution flow has finished.
     */
    private static final int REQUEST_OAUTH = 1;

    /**
     * Static, so one client outlives this screen and other code can reach it. It is null before
     * the first build, after an unlink, and after the activity that built it is destroyed.
     */
    public static GoogleApiClient mClient;

    private Button mDisconnect;
    /**
     * True only when this instance built mClient, so onDestroy drops only the client that this
     * activity tied to itself and leaves one built elsewhere.
     */
    private boolean mBuiltClient;

    public static void startGoogleFitActivity(Context context) {
        Intent intent = new Intent(context, GoogleFitActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds mClient, managed by the activity's lifecycle (it connects on start and disconnects on
     * stop). A first connection stores googlefit_connect = 1; a failure with a resolution (such as
     * the account choice) starts it on activity.
     *
     * @param callbacks told when the client connects, or null
     */
    public static void buildFitnessClient(final Context context, final Activity activity, final GoogleApiClient.ConnectionCallbacks callbacks) {
        mClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {
                        Log.i(TAG, "connected");
                        // Written on every onConnected, not only the first, so connecting again
                        // after an unlink sets the flag back to 1.
                        SPUtils.putInt(context, "googlefit_connect", 1);
                        if (callbacks != null) {
                            callbacks.onConnected(bundle);
                        }
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                        Log.i(TAG, "connection suspended " + i);
                        if (callbacks != null) {
                            callbacks.onConnectionSuspended(i);
                        }
                    }
                })
                .enableAutoManage((FragmentActivity) activity, 0, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult result) {
                        Log.i(TAG, "connection failed: " + result);
                        if (result.hasResolution()) {
                            try {
                                // The outcome arrives in activity's onActivityResult with
                                // REQUEST_OAUTH. If the intent cannot be sent, the exception is
                                // logged and the client stays unconnected.
                                result.startResolutionForResult(activity, REQUEST_OAUTH);
                            } catch (IntentSender.SendIntentException e) {
                                Log.e(TAG, "resolution", e);
                            }
                        }
                    }
                })
                .build();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apple_health;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonTopBar topBar = findViewById(R.id.common_top_bar);
        topBar.setUpNavigateMode();
        topBar.setTitle(R.string.google_health);
        mDisconnect = findViewById(R.id.disconnect_googlefit);
        mDisconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stopAutoManage runs before disconnect so the activity's lifecycle no longer
                // reconnects this client on its next start. Nulling the field makes the next
                // onCreate build a new client.
                if (mClient != null) {
                    mClient.stopAutoManage(GoogleFitActivity.this);
                    mClient.disconnect();
                    mClient = null;
                }
                // The flag is cleared even when no client exists, so the button ends up disabled
                // after every tap.
                SPUtils.putInt(mContext, "googlefit_connect", 0);
                updateButton();
                Toast.makeText(mContext, R.string.disconnect, Toast.LENGTH_SHORT).show();
            }
        });
        updateButton();
        // With no client yet, one is built here. Its onConnected refreshes the button, because the
        // flag changes only after the connection succeeds.
        if (mClient == null) {
            mBuiltClient = true;
            buildFitnessClient(this, this, new GoogleApiClient.ConnectionCallbacks() {
                @Override
                public void onConnected(Bundle bundle) {
                    updateButton();
                }

                @Override
                public void onConnectionSuspended(int i) {
                }
            });
        } else if (!mClient.isConnected() && !mClient.isConnecting()) {
            mClient.connect();
        }
    }

    private void updateButton() {
        mDisconnect.setEnabled(SPUtils.getInt(mContext, "googlefit_connect", 0) == 1);
    }

    @Override
    protected void onDestroy() {
        // A client built by this instance is tied to it through auto-management, so it is not kept
        // once the activity is gone.
        if (mBuiltClient) {
            mClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reconnects only after the user completed the resolution (RESULT_OK) and only if the
        // client is idle. A cancelled resolution leaves it unconnected.
        if (requestCode == REQUEST_OAUTH && resultCode == RESULT_OK && mClient != null
                && !mClient.isConnecting() && !mClient.isConnected()) {
            mClient.connect();
        }
    }
}
