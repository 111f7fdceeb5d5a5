package metrics

/** What loading one resource took: whether an offline bundle answered it (1) or not (0), and how long. */
class RequestMetrics {
    var offline: Int = 0
    var costMs: Long = 0
}
