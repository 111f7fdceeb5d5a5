package tracker

/** Fills a list with the classes that the JVMTI agent saw loaded. */
object ClassTrackerHolder {
    fun track(dataList: List<String>) {
        if (dataList is MutableList<String>) {
            app.jvmti.ClassTrackerHolder.listLoadedClasses(dataList)
        }
    }
}
