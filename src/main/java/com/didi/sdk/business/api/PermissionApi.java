package com.didi.sdk.business.api;

import androidx.fragment.app.FragmentActivity;

/** Asking the driver for runtime permissions. */
public interface PermissionApi {

    /** A set of runtime permissions asked for together, with why and how to ask. */
    class Permission {
        private final String[] permissions;
        private final int requestCode;
        private final String desc;
        private final boolean needQueue;
        private final boolean dontAskAgain;

        public Permission(String[] permissions, int requestCode, String desc, boolean needQueue, boolean dontAskAgain) {
            this.permissions = permissions;
            this.requestCode = requestCode;
            this.desc = desc;
            this.needQueue = needQueue;
            this.dontAskAgain = dontAskAgain;
        }

        public String[] getPermissions() {
            return permissions;
        }

        public int getRequestCode() {
            return requestCode;
        }

        public String getDesc() {
            return desc;
        }

        /** Whether a denied request is asked again later. */
        public boolean isNeedQueue() {
            return needQueue;
        }

        /** Whether it is asked even when the driver has denied it before. */
        public boolean isDontAskAgain() {
            return dontAskAgain;
        }
    }

    /** Told how a request ended. */
    interface Callback {
        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }

    /** Told how a check ended. */
    interface Listener {
        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }

    interface Requester {
        int requestPermission(FragmentActivity activity, Permission permission, Callback callback);
    }

    interface Handler {
        void handlePermission(FragmentActivity activity, Permission permission, boolean isPreRequest, Listener listener);

        boolean checkPermission(FragmentActivity activity, Permission permission, boolean isPreRequest);
    }
}
