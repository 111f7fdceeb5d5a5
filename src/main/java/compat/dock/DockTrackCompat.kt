/*
 * Declares DockTrackCompat as an empty subclass of DockTrackBase, adding no members.
 */
package compat.dock

class DockTrackCompat : DockTrackBase()
