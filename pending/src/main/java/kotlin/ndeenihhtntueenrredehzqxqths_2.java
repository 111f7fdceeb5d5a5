/*
 * Empty final facade over five listed parts, exposing only what it inherits from
 * ndeenihhtntueenrredebkvjsxy_2, the last part named.
 */
package kotlin;

@Metadata(d1 = {"kotlin/ndeenihhtntueenrredeupiuvrw", "kotlin/ndeenihhtntueenrredevgwplvgr",
        "kotlin/ndeenihhtntueenrredeetjndl", "kotlin/ndeenihhtntueenrredewsimex", "kotlin/ndeenihhtntueenrredebkvjsxy"}, d2 = {}, k = 4, mv = {1,
        9, 0}, xi = 49)
public final class ndeenihhtntueenrredehzqxqths_2 extends ndeenihhtntueenrredebkvjsxy_2 {
}
