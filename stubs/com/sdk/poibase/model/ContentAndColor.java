// Stand-in for the POI SDK's coloured text model (com.sdk.poibase), the maker's outside code: a text and
// the colours ("#RRGGBB") it is drawn with.
package com.sdk.poibase.model;

import java.io.Serializable;

public class ContentAndColor implements Serializable {
    public String content;
    public String contentColor;
    public String backgroundColor;
    public String borderColor;
    public String underLineColor;
}
