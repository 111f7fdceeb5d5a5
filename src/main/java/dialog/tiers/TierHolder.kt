package dialog.tiers

/**
 * TierHolder and nested InnerTier both only extend TierBase, declaring nothing.
 */
interface TierHolder : TierBase {

    interface InnerTier : TierBase

}
