/*
 * Stand-in for Matisse (com.zhihu.matisse): the library is not served by the package registry.
 * Written from this app's calls only: it opens the system picker for the chosen media types instead
 * of its own gallery screen, and reads the picked Uris from the result.
 */
package com.zhihu.matisse.engine.impl;

/** Loads the thumbnails of Matisse's own grid; the system picker used here draws its own. */
public class GlideEngine {
}
