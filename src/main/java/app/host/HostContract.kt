package app.host

/** A host that the app's pages run in. */
interface HostContract
