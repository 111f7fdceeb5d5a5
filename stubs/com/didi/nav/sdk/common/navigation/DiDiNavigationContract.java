package com.didi.nav.sdk.common.navigation;

/** Stand-in for the navigation UI SDK's contract: the views a navigation page shows over the map. */
public interface DiDiNavigationContract {

    interface Views {

        /** The navigation view with its report and vote windows. */
        interface NavView {
            boolean isOneKeyReportWindowShowing();

            void dismissOneKeyReportWindow();

            void hide();

            boolean isShowingManualEventVoteBottomView();

            boolean isEventVoteDetailDialogShow();
        }

        /** The outer windows (settings, bottom and event windows). */
        interface WindowView {
            void dismissAll();

            boolean isWindowShowing();

            boolean isBottomWindowShowing();

            boolean isEventWindowShowing();
        }
    }
}
