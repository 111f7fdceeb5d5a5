package cb

/** The same interceptor type as [interceptor.Interceptor2]. */
typealias Interceptor = interceptor.Interceptor2
