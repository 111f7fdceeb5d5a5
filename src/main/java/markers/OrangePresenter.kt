package markers

/** Marks the field that holds a view's presenting dialog. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.BINARY)
annotation class OrangePresenter
