package com.kf.universal.base.web;

/**
 * What a pay web page opens with: its url and title.
 */
public class WebViewModel {
    public String url;
    public String title;
}
