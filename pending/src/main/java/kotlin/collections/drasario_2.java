/*
 * Empty final class that Kotlin metadata kind 4 marks as a multifile facade over five listed
 * parts; it only inherits from its superclass.
 */
package kotlin.collections;

@kotlin.Metadata(d1 = {"kotlin/collections/ndeenihhtntueenrredejrbkkrl",
        "kotlin/collections/ndeenihhtntueenrredeztslidyp", "kotlin/collections/ndeenihhtntueenrredejmvkklwb",
        "kotlin/collections/ndeenihhtntueenrredenitcyngik", "kotlin/collections/ndeenihhtntueenrredeexftrin"}, d2 = {}, k = 4, mv = {1,
        9, 0}, xi = 49)
public final class drasario_2 extends ndeenihhtntueenrredeexftrin_2 {
}
