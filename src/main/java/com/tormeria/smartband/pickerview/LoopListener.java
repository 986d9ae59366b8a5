/*
 * Called by LoopView when a touch ends, with the settled index.
 */
package com.tormeria.smartband.pickerview;

/**
 * Told the index a LoopView settles on after the user scrolls it.
 */
public interface LoopListener {
    void onItemSelect(int item);
}
