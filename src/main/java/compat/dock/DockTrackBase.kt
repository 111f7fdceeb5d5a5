package compat.dock

/**
 * The dock tracking base that DockTrackCompat exposes under this package; it holds no behaviour
 * of its own.
 */
open class DockTrackBase
