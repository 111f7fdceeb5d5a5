/*
 * Holds an enabled switch and a kind code, both fixed at construction; the four constants give the
 * kind values 1 to 4.
 */
package config;

public class StatusFlag {

    public static final int KIND_SINGLE = 0x01;
    public static final int KIND_PAIR = 0x02;
    public static final int KIND_TRIPLE = 0x03;
    public static final int KIND_QUAD = 0x04;

    public final boolean enabled;
    public final int kind;

    public StatusFlag(boolean enabled, int kind) {
        this.enabled = enabled;
        this.kind = kind;
    }

    /**
     * Only kind 1 is true; a kind outside the four constants is accepted and reports false.
     */
    public boolean isSingle() {
        return kind == KIND_SINGLE;
    }
}
