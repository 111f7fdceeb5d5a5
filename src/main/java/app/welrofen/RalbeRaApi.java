/*
 * Declares the single detect operation that RalbeRa forwards to its delegate.
 */
package app.welrofen;

import android.content.Context;

import app.annotation.RuntimeTypeMarker;

@RuntimeTypeMarker
public interface RalbeRaApi {

    void detect(Context ctx, int openAppMethod);
}
