package com.didi.sdk.business.api;

/** How a web page is shown. */
public class WebOptions {

    public static class Config {
        final String title;
        final boolean showTitleBar;
        final String query;

        Config(Builder builder) {
            title = builder.title;
            showTitleBar = builder.showTitleBar;
            query = builder.query;
        }

        public static class Builder {
            private String title;
            private boolean showTitleBar = true;
            private String query;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setShowTitleBar(boolean show) {
                this.showTitleBar = show;
                return this;
            }

            /** Appended to the page's URL, e.g. "t=1". */
            public Builder setQuery(String query) {
                this.query = query;
                return this;
            }

            public Config build() {
                return new Config(this);
            }
        }
    }
}
