package com.didi.sdk.business.api;

/** What a permission request through {@link PermissionHelper} reports back. */
public interface PermissionContract {

    /** The group that was asked for and whether it is held now. */
    final class Result {
        private final PermissionApi.Permission permission;
        private final boolean granted;

        public Result(PermissionApi.Permission permission, boolean granted) {
            this.permission = permission;
            this.granted = granted;
        }

        public PermissionApi.Permission getPermission() {
            return permission;
        }

        public boolean isGranted() {
            return granted;
        }
    }

    interface Callback {
        void onPermissionGranted(Result permissionResult);

        void onPermissionDenied(Result permissionResult);
    }
}
