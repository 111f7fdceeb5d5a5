/*
 * Holds the shared log tag string for address code.
 */
package address;

public class AddressTags {

    public static final String TAG = "TAG_ADDRESS";
}
