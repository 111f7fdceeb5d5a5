/*
 * Empty final facade over the ten parts named in its metadata, among them
 * CollectionsKt__CollectionsKt and CollectionsKt___CollectionsKt; it declares nothing and exposes
 * what it inherits.
 */
package kotlin.collections;

/**
 * The d1 list names the parts in order, and the superclass is the last one listed.
 */
@kotlin.Metadata(d1 = {"kotlin/collections/ndeenihhtntueenrredegflgol",
        "kotlin/collections/CollectionsKt__CollectionsKt", "kotlin/collections/ndeenihhtntueenrredegnuzytatc",
        "kotlin/collections/ndeenihhtntueenrredektilth", "kotlin/collections/ndeenihhtntueenrredetadxbrjar",
        "kotlin/collections/norbelio", "kotlin/collections/ndeenihhtntueenrredervhqhb",
        "kotlin/collections/ndeenihhtntueenrredejivrnj", "kotlin/collections/ndeenihhtntueenrredebaytgom",
        "kotlin/collections/CollectionsKt___CollectionsKt"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class ndeenihhtntueenrredehxoptog_2 extends CollectionsKt___CollectionsKt {
}
