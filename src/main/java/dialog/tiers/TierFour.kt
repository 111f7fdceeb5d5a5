/*
 * Marker interface: TierFour adds no members, only extending TierThree.
 */
package dialog.tiers

interface TierFour : TierThree {
}
