package annotation

/** Marks a method whose calls are worth logging; it is read by no code at run time. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class LogMethod
