/*
 * Reports how a splash ad show attempt ended: completion or error.
 */
package com.tordaZo;

public interface CygnusSplashShowListener {

    void onShowAdComplete();

    void onShowAdError(TordaZoError adError);

}
