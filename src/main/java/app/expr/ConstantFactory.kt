/*
 * Marker subtype of Factory that adds nothing beyond the inherited fromBoolean.
 */
package app.expr

import kotlin.SinceKotlin

@SinceKotlin("1.3")
public interface ConstantFactory : Factory
