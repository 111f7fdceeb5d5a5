/*
 * Empty class restricted to library scope; it declares no members.
 */
package app.lib;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class MarkerApi {
}
