/*
 * One-method contract for handing a raw command frame to the band.
 */
package com.tormeria.smartband.ui.biaopan.ble;

/**
 * What a bound screen may ask of the band link.
 */
public interface WearfitInterface {

    void send(byte[] cmd);
}
