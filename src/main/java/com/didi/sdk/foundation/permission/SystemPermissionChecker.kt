/*
 * Runs Android runtime-permission requests through a viewless fragment attached to a
 * FragmentActivity, and checks whether permissions are already granted. The companion finds or
 * adds the single tagged CheckFragment. That fragment either asks the system at once, keeping the
 * permission and callback under its request code until onRequestPermissionsResult answers, or
 * queues the request. A queued request is re-checked on the first onStart after a foreground-state
 * change with state 2. The fragment listens for those changes only between onCreate and onDestroy.
 */
package com.didi.sdk.foundation.permission

import android.app.Activity
import android.content.Context
import android.hardware.Camera
import android.os.Bundle
import android.util.SparseArray
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppProvider
import com.didi.sdk.business.api.ForegroundStateObserver
import com.didi.sdk.business.api.ListenerRegistry
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.PermissionApi.Callback
import com.didi.sdk.business.api.PermissionApi.Permission

class SystemPermissionChecker {
    
    class CheckFragment : Fragment(), ForegroundStateObserver.Listener {
        /**
         * Requests sent to the system and awaiting a result, keyed by request code; each result
         * removes its entries.
         */
        private val permissions = SparseArray<Permission>()
        private val callbacks = SparseArray<Callback?>()
        /**
         * Queued requests resolved in onStart by re-checking grant state; a granted system result
         * for the same code also removes them.
         */
        private val permissionsToCheckOnStart = SparseArray<Permission>()
        private val callbacksToCheckOnStart = SparseArray<Callback?>()
        /**
         * Set only by a foreground-state change with state 2 and cleared by the next onStart, so
         * each such change drives at most one pass over the queue.
         */
        private var _foregroundStateChangedFlag = false
        
        /**
         * SparseArray.append replaces an existing key, so a second request with the same code
         * overwrites the first one's callback.
         */
        fun storeCallbacks(permission: Permission, callback: Callback?) {
            val requestCode = permission.getRequestCode()
            this.permissions.append(requestCode, permission)
            this.callbacks.append(requestCode, callback)
        }
        
        // Verifies camera access by opening the camera and applying its parameters
        fun checkCameraPermission(permission: Permission, callback: Callback?) {
            var camera: Camera? = null
            try {
                // Any exception here, whether from a denial or a busy camera, is reported as
                // denied.
                camera = Camera.open()
                val parameters = camera.parameters
                camera.setParameters(parameters)
                callback?.onGranted(permission)
            } catch (e: Exception) {
                callback?.onDenied(permission)
            } finally {
                // Releasing in finally frees the camera on both paths; runCatching keeps a release
                // failure from escaping after the callback has run.
                runCatching { camera?.release() }
            }
        }
        
        fun addPendingRequest(permission: Permission, callback: Callback?) {
            permissionsToCheckOnStart.append(permission.getRequestCode(), permission)
            callbacksToCheckOnStart.append(permission.getRequestCode(), callback)
        }
        
        fun dispatchPermissionRequest(
            permission: Permission,
            callback: Callback?,
            checkOnPageStart: Boolean = false
        ) {
            // Stored before asking so the result can find its callback;
            // Fragment.requestPermissions routes the answer to this fragment's
            // onRequestPermissionsResult.
            storeCallbacks(permission, callback)
            requestPermissions(permission.permissions, permission.getRequestCode())
        }
        
        @JvmOverloads
        fun requestPermission(permission: Permission, callback: Callback?) {
            val permissions = permission.permissions
            if (permissions.size == 1 && permissions.contains("android.permission.CAMERA")) {
                dispatchPermissionRequest(permission, callback)
            } else {
                dispatchPermissionRequest(permission, callback)
            }
        }
        
        override fun onForegroundStateChanged(state: Int) {
            // Only state 2 sets the flag; other states leave it unchanged.
            if (state == 2) {
                _foregroundStateChangedFlag = true
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Registration is what delivers onForegroundStateChanged; it is undone in onDestroy
            // before super.onDestroy.
            ListenerRegistry.getInstance().register(this)
        }

        override fun onDestroy() {
            ListenerRegistry.getInstance().unregister(this)
            Logger2.getInstance().info(TAG, "onDestroy, unregisterForegroundStateChangeListener")
            super.onDestroy()
        }

        /**
         * Only the first permission and result are read. Empty arrays skip everything and leave
         * the stored entries in place. For example, grantResults [0] calls onGranted, while [-1]
         * calls StatusListener.onPermissionDenied and then onDenied.
         */
        override fun onRequestPermissionsResult(requestCode: Int, permis: Array<String>, grantResults: IntArray) {
            super.onRequestPermissionsResult(requestCode, permis, grantResults)
            val permissionCode = permis.getOrNull(0)
            val grantResult = grantResults.getOrNull(0)
            
            if (permissionCode != null && grantResult != null) {
                var storedPermission = this.permissions.get(requestCode, null)
                if (storedPermission != null && requestCode != storedPermission.getRequestCode()) {
                    storedPermission = null
                }
                
                if (storedPermission != null) {
                    val callback = this.callbacks.get(requestCode, null)
                    // 0 is PackageManager.PERMISSION_GRANTED.
                    if (grantResult == 0) {
                        callback?.onGranted(storedPermission)
                        // Dropping the queued twin keeps onStart from reporting this code a second
                        // time.
                        this.permissionsToCheckOnStart.remove(requestCode)
                        this.callbacksToCheckOnStart.remove(requestCode)
                    } else {
                        StatusListener.onPermissionDenied(storedPermission)
                        callback?.onDenied(storedPermission)
                    }
                }
                
                // Removed whether or not a stored permission matched, so each code is answered at
                // most once.
                this.permissions.remove(requestCode)
                this.callbacks.remove(requestCode)
            }
        }

        override fun onStart() {
            super.onStart()
            // Without a state-2 change, onStart leaves the queue untouched for a later start.
            if (!this._foregroundStateChangedFlag) {
                return
            }
            
            this._foregroundStateChangedFlag = false
            val count = this.permissionsToCheckOnStart.size()
            
            for (i in 0 until count) {
                val requestCode = this.permissionsToCheckOnStart.keyAt(i)
                val permission = this.permissionsToCheckOnStart.valueAt(i)
                // requireActivity throws if the fragment is no longer attached.
                val context = requireActivity()
                val permissions = permission.permissions
                // Every listed permission must be granted; one missing one yields onDenied.
                val hasPermissions = hasPermissions(context, permissions)
                
                if (hasPermissions) {
                    val callback = this.callbacksToCheckOnStart.get(requestCode, null)
                    callback?.onGranted(permission)
                } else {
                    val callback = this.callbacksToCheckOnStart.get(requestCode, null)
                    callback?.onDenied(permission)
                }
            }
            
            // Cleared after the loop, so each queued request is reported exactly once.
            this.permissionsToCheckOnStart.clear()
            this.callbacksToCheckOnStart.clear()
        }

        
        companion object CheckFragmentFactory {
            private const val PERMISSION_FRAGMENT_TAG = "KfCheckFragment"
            private const val TAG = "CheckFragment"
            
            /**
             * Looking up by tag reuses one fragment per activity. commitNowAllowingStateLoss adds
             * it synchronously, so it is usable at once, even after state is saved. The cast
             * throws if another fragment holds the tag.
             */
            fun getOrAddFragment(activity: FragmentActivity): CheckFragment {
                val fragmentManager = activity.getSupportFragmentManager()
                var fragment = fragmentManager.findFragmentByTag(PERMISSION_FRAGMENT_TAG)
                
                if (fragment == null) {
                    fragment = CheckFragment()
                    val transaction = fragmentManager.beginTransaction()
                        .add(fragment, PERMISSION_FRAGMENT_TAG)
                    transaction.commitNowAllowingStateLoss()
                }
                
                return fragment as CheckFragment
            }
        }
    }

    companion object {
        /** The companion, by the name that AbsPermission calls it. */
        val helper get() = this

        @JvmStatic
        @JvmOverloads
        fun hasPermissions(context: Context? = null, permissions: Array<String>): Boolean {
            // Stops at the first missing permission; an empty array returns true.
            permissions.forEach {
                if (!Companion.hasPermission(context, it)) {
                    return false
                }
            }
            return true
        }
        
        @JvmStatic
        @JvmOverloads
        fun hasPermission(context: Context? = null, permission: String): Boolean {
            // A null context falls back to the application context; 0 is
            // PackageManager.PERMISSION_GRANTED.
            val resolvedContext = context ?: AppProvider.getInstance().getAppContext()
            return resolvedContext.checkSelfPermission(permission) == 0
        }
        
        @Throws(Exception::class)
        fun requestPermission(
            activity: FragmentActivity,
            permission: Permission,
            callback: Callback?
        ) {
            CheckFragment.getOrAddFragment(activity).requestPermission(permission, callback)
        }

        fun queuePermissionRequest(
            activity: FragmentActivity,
            permission: Permission,
            callback: Callback?
        ) {
            // Asks the system nothing; the callback fires only on a start following a state-2
            // foreground change.
            CheckFragment.getOrAddFragment(activity).addPendingRequest(permission, callback)
        }

        fun shouldShowRationale(activity: Activity, permission: String): Boolean {
            // Per ActivityCompat, this is false before the first request and after the user chose
            // not to be asked again.
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }
    }
}
