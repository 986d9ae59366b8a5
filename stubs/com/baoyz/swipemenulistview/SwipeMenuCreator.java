/*
 * Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview): the library is not served by the
 * package registry. Written from this app's calls only.
 */
package com.baoyz.swipemenulistview;

/** Fills the menu of each new row. */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
