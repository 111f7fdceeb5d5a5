package target

/** The image target that ZenvoRo loads into: the same as imageloader's. */
abstract class TargetWrapper<R> : imageloader.TargetWrapper<R>()
