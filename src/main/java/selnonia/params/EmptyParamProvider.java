/*
 * Ignores the upload type and returns a new, empty, mutable map on each call.
 */
package selnonia.params;

import java.util.HashMap;
import java.util.Map;

public class EmptyParamProvider implements ParamProvider {
    @Override
    public Map<String, String> lookupParams(String uploadType) {
        return new HashMap<String, String>();
    }
}
