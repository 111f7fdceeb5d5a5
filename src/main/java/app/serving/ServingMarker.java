/*
 * Empty interface returned by ServingFacade.getServingState; it declares no methods.
 */
package app.serving;

public interface ServingMarker {
}
