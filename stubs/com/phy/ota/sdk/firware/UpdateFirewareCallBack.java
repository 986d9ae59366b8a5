/*
 * Stand-in for the vendor OTA SDK com.phy.ota.sdk: not served by the package registry. Written from
 * this app's calls only (ui/set/OTAActivity); see OTASDKUtils for the transfer.
 */
package com.phy.ota.sdk.firware;

/** Outcome of a firmware update, on the main thread. */
public interface UpdateFirewareCallBack {
    /** One of the OTASDKUtils.ERROR_* codes. */
    void onError(int errorCode);

    /** Percent of the image the band has taken, 0..100. */
    void onProcess(float rate);

    void onUpdateComplete();
}
