package com.didi.security.wireless.adapter;

/**
 * Stand-in for the wireless security SDK's web-page bridge module, registered with the hybrid
 * engine under "WSGHybridModule"; the pages here call none of its methods.
 */
public class WSGHybridModule {
}
