package com.didi.sdk.business.api;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The shapes the app's dialogs are described and answered with. */
public interface DialogServiceProvider {

    /** A loading dialog. */
    interface DialogService {
        Dialog getInstance();

        boolean isShowing();

        Dialog showWithMessage(String msg);

        Dialog show();

        Dialog showWithTimeout(long timeout);

        void dismiss();
    }

    /** Told how a dialog about an order was answered. */
    interface DialogCallback<T> {
        void onDialogConfirm(String dialogOrderId, T response, String key);

        void onDialogCancel(String dialogOrderId, T response, String key);
    }

    /** A callback that does nothing unless told otherwise. */
    abstract class SimpleDialogCallback<T> implements DialogCallback<T> {
        @Override
        public void onDialogConfirm(String dialogOrderId, T response, String key) {
        }

        @Override
        public void onDialogCancel(String dialogOrderId, T response, String key) {
        }
    }

    interface ButtonClickListener {
        void onButtonClick(int buttonType, int schemeType, String key);
    }

    /** What a dialog shows: title, content, icon and buttons, in order. */
    final class DialogInfo {

        /** An event tracked when the dialog is shown. */
        public static final class TrackEvent {
            final String eventId;
            final Map<String, ?> params;

            public TrackEvent(String eventId, Map<String, ?> params) {
                this.eventId = eventId;
                this.params = params;
            }
        }

        final int type;
        final int style;
        public final int icon;
        public final String title;
        public final String content;
        public final boolean cancelable;
        final TrackEvent pageShowEvent;
        public final List<DialogButtonInfo> buttons;

        DialogInfo(Builder b) {
            type = b.type;
            style = b.style;
            icon = b.icon;
            title = b.title;
            content = b.content;
            cancelable = b.cancelable;
            pageShowEvent = b.pageShowEvent;
            buttons = Collections.unmodifiableList(new ArrayList<>(b.buttons));
        }

        public static final class Builder {
            private int type;
            private int style;
            private int icon;
            private String title;
            private String content;
            private boolean cancelable = true;
            private TrackEvent pageShowEvent;
            private final List<DialogButtonInfo> buttons = new ArrayList<>();

            public Builder setType(int type) {
                this.type = type;
                return this;
            }

            public Builder setStyle(int style) {
                this.style = style;
                return this;
            }

            public Builder setIcon(int icon) {
                this.icon = icon;
                return this;
            }

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setCancelable(boolean cancelable) {
                this.cancelable = cancelable;
                return this;
            }

            public Builder setPageShowEvent(TrackEvent event) {
                this.pageShowEvent = event;
                return this;
            }

            public Builder addButton(DialogButtonInfo button) {
                buttons.add(button);
                return this;
            }

            public DialogInfo build() {
                return new DialogInfo(this);
            }
        }

        /** A button: its text, the action it answers with, and whether it closes the dialog. */
        public static final class DialogButtonInfo {
            public final String text;
            public final int action;
            final boolean highlight;
            public final boolean dismissOnClick;
            /** The page a click opens, and the event a click tracks. */
            public final String url;
            public final String clickEvent;

            DialogButtonInfo(Builder b) {
                text = b.text;
                action = b.action;
                highlight = b.highlight;
                dismissOnClick = b.dismissOnClick;
                url = b.url;
                clickEvent = b.clickEvent;
            }

            public static final class Builder {
                private String text;
                private int action;
                private boolean highlight;
                private boolean dismissOnClick = true;
                private String url;
                private String clickEvent;

                public Builder setUrl(String url) {
                    this.url = url;
                    return this;
                }

                public Builder setClickEvent(String clickEvent) {
                    this.clickEvent = clickEvent;
                    return this;
                }

                public Builder setText(String text) {
                    this.text = text;
                    return this;
                }

                public Builder setAction(int action) {
                    this.action = action;
                    return this;
                }

                public Builder setHighlight(boolean highlight) {
                    this.highlight = highlight;
                    return this;
                }

                public Builder setDismissOnClick(boolean dismiss) {
                    this.dismissOnClick = dismiss;
                    return this;
                }

                public DialogButtonInfo build() {
                    return new DialogButtonInfo(this);
                }
            }
        }
    }
}
