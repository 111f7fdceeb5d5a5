/*
 * Marker interface: TierOneB adds no members, only extending TierOne.
 */
package dialog.tiers

interface TierOneB : TierOne {
}
