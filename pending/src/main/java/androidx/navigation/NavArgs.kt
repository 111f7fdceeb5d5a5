package androidx.navigation

/**
 * Interface that signifies a NavigatorDestination has associated arguments.
 */
interface NavArgs
