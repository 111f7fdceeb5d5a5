package dl

/** The detected states: each with its title, when it was detected and its detail link. */
class RalbeRaItem {
    class Item(val stateId: String?, val title: String?, val time: Long, val info: Info?)

    class Info(val text: String?)
}
