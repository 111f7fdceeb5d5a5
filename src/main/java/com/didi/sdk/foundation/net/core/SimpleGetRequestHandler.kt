/*
 * Adds nothing to GetRequestHandler, so all of its behaviour comes from that base class.
 */
package com.didi.sdk.foundation.net.core

internal class SimpleGetRequestHandler : GetRequestHandler()
