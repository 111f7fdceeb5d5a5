package com.didi.tools.ultron.loader

import androidx.annotation.RestrictTo

/**
 * Specialized [RuntimeException] which is thrown if we fail to load a library.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class LibraryLoadException(library: String, message: String) : RuntimeException(
    "Could not load '$library', $message"
)
