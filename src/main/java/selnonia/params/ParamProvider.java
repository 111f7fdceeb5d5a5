package selnonia.params;

import java.util.Map;

/**
 * Supplies extra report parameters per upload type; EmptyParamProvider adds none.
 */
public interface ParamProvider {
    /**
     * Returns the extra parameters to report for the given upload type.
     */
    Map<String, String> lookupParams(String uploadType);
}
