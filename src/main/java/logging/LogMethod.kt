package logging

/** Marks a method or constructor whose calls are logged. */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
annotation class LogMethod
