/*
 * Marker interface: TierOne adds no members, only extending TierTwo.
 */
package dialog.tiers

interface TierOne : TierTwo {
}
