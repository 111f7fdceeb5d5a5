/*
 * Stand-in for the hybrid SDK's developer-mode runtime info (com.didi.onehybrid): what the
 * white-screen check found for a page.
 */
package com.didi.onehybrid.devmode;

public class FusionRuntimeInfo {
    public String lastCheckedUrl;
    public boolean lastBlank;
}
