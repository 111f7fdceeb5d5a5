package fu

/** A tag shown on a card: its text and colours (#RRGGBB). */
class TagItem {
    var text: String? = null
    var textColor: String? = null
    var bgColor: String? = null
}
