/*
 * Marker interface: TierTwo adds no members, only extending TierBase.
 */
package dialog.tiers

interface TierTwo : TierBase {
}
