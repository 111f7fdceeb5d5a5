/*
 * Empty final facade over four listed parts; callers reach the inherited members of
 * ArraysKt___ArraysKt through this class.
 */
package kotlin.collections;

@kotlin.Metadata(d1 = {"kotlin/collections/ndeenihhtntueenrredekwgfg",
        "kotlin/collections/ndeenihhtntueenrredeqrwwmcswa", "kotlin/collections/ndeenihhtntueenrredenbtkkxtj",
        "kotlin/collections/ArraysKt___ArraysKt"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class ndeenihhtntueenrredeizfgcxi_2 extends ArraysKt___ArraysKt {
}
