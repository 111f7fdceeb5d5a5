/*
 * Marker interface: TierTwoA adds no members, only extending TierOne.
 */
package dialog.tiers

interface TierTwoA : TierOne {
}
