/*
 * Empty final facade over two listed parts, inheriting everything from
 * ndeenihhtntueenrredevgwplvgr_2.
 */
package kotlin.collections;

@kotlin.Metadata(d1 = {"kotlin/collections/ndeenihhtntueenrredeupiuvrw",
        "kotlin/collections/ndeenihhtntueenrredevgwplvgr"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class ndeenihhtntueenrredehzqxqths_2 extends ndeenihhtntueenrredevgwplvgr_2 {
}
