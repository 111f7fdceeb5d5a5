/*
 * Marker interface: TierThree adds no members, only extending TierBase.
 */
package dialog.tiers

interface TierThree : TierBase {
}
