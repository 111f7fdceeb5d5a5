/*
 * Empty final facade over two listed parts, inheriting from a_2.
 */
package kotlin;

@Metadata(d1 = {"kotlin/ndeenihhtntueenrredewacotdpe", "kotlin/a"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class ndeenihhtntueenrredemajtyhvt_2 extends a_2 {
}
