package androidx.navigation

/**
 * Interface denoting a destination as a special floating window style layout.
 */
interface FloatingWindow
