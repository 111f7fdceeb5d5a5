/*
 * Empty final facade over two parts, inheriting from ndeenihhtntueenrredejrbkkrl_2.
 */
package kotlin;

@Metadata(d1 = {"kotlin/drasario", "kotlin/ndeenihhtntueenrredejrbkkrl"}, d2 = {}, k = 4, mv = {1,
        9, 0}, xi = 49)
public final class ndeenihhtntueenrredeuqmzmxp_2 extends ndeenihhtntueenrredejrbkkrl_2 {
}
