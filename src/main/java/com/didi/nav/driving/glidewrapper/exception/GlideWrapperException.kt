package com.didi.nav.driving.glidewrapper.exception

/** Why an image load failed, wrapping the image library's own exception. */
class GlideWrapperException(message: String?, cause: Throwable? = null) : Exception(message, cause)
