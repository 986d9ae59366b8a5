/*
 * Single-method callback that TargetView adapts onto the picker's own listener type.
 */
package com.tormeria.smartband.pickerview.targetView;

/**
 * Told the index a TargetView settles on after the user scrolls it.
 */
public interface LoopListener {
    void onItemSelect(int item);
}
