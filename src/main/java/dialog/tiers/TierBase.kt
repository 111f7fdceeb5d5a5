package dialog.tiers

/** The root of the dialog tier interfaces. */
interface TierBase
