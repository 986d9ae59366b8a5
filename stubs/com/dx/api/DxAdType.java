/*
 * Stand-in for the "Dx" ad aggregator SDK (com.dx.api): a vendor SDK that can't be had, and an
 * ad service is not rebuilt here. Written from this app's calls only: it serves no ads; every
 * request reports "no fill" to its listener on the main thread.
 */
package com.dx.api;

/** The kinds of ad the app asks the aggregator for. */
public enum DxAdType {
    BANNER,
    NATIVE
}
