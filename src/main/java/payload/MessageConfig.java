/*
 * Plain holder of a label, url and text plus two string lists.
 */
package payload;

import java.util.List;

public class MessageConfig {
    public String label;
    public String url;
    public List<String> values;
    public List<String> keys;
    public String text;
}
