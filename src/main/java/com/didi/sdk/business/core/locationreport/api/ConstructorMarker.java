/*
 * Empty final class with no fields or methods.
 */
package com.didi.sdk.business.core.locationreport.api;

public final class ConstructorMarker {
}
