/*
 * Supplies an integer id; NONE always returns 0 through zero().
 */
package network2;

public interface IdProvider {
    IdProvider NONE = () -> zero();

    static int zero() {
        return 0;
    }

    int getId();
}
