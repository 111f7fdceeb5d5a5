/*
 * Empty final facade over two listed parts; all its members come from
 * ndeenihhtntueenrredeafihrbqrf_2.
 */
package kotlin;

@Metadata(d1 = {"kotlin/ndeenihhtntueenrredeftzqsuqy", "kotlin/ndeenihhtntueenrredeafihrbqrf"}, d2 = {}, k = 4, mv = {1,
        9, 0}, xi = 49)
public final class ndeenihhtntueenrredeywyfecwk_2 extends ndeenihhtntueenrredeafihrbqrf_2 {
}
