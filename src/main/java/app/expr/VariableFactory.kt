/*
 * Marker subtype of Factory with no members beyond the inherited fromBoolean.
 */
package app.expr

import kotlin.SinceKotlin

@SinceKotlin("1.3")
public interface VariableFactory : Factory
