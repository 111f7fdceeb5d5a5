/*
 * A process-wide, single-slot cache that stores a string, two views, extra data and a city
 * callback under one integer key. The keyed getters return an entry only when the caller's key
 * matches, and release clears them and frees the slot. The weak view reference is outside the key
 * check, and release leaves it as it is.
 */
package address;

import android.view.View;

import app.poi.ExtraData;

import java.lang.ref.WeakReference;

public class ViewTagCache {

    /**
     * The value -1 marks the slot as free; bindKey and release both test against it.
     */
    public int    key      =  -1;

    public String value    =  null;

    public View view       =  null;
    public View auxView    =  null;

    public ExtraData extraData =  null;

    public WeakReference<View> viewRef = null;

    public CitySelectCallback callback = null;

    /**
     * Returns the instance that the nested holder class creates once, so every caller shares one
     * cache.
     */
    public static ViewTagCache getInstance() {
        return Holder.getInstance();
    }

    public static final class Holder {

        public static final ViewTagCache INSTANCE = new ViewTagCache();

        public static ViewTagCache getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Only the first key after a free slot is taken. For example, bindKey(5) then bindKey(7)
     * leaves key at 5 until release(5).
     */
    public void bindKey(int key) {
        if (this.key == -1) {
            this.key = key;
        }
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setAuxView(View auxView) {
        this.auxView = auxView;
    }

    public void setViewRef(WeakReference<View> ref) {
        viewRef = ref;
    }

    public void setExtra(ExtraData extraData) {
        this.extraData = extraData;
    }

    public void setCallback(CitySelectCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns null both when the key differs and when no value was stored, so a caller cannot tell
     * the two cases apart.
     */
    public String getValueByKey(int key) {
        if (this.key == key) {
            return value;
        }
        return null;
    }

    public View getViewByKey(int key) {
        if (this.key == key) {
            return view;
        }
        return null;
    }

    public View getAuxViewByKey(int key) {
        if (this.key == key) {
            return auxView;
        }
        return null;
    }

    /**
     * Not keyed: returns the referent, or null when no reference is set or the view has been
     * collected.
     */
    public View getViewRef() {
        if (viewRef != null) {
            return viewRef.get();
        }
        return null;
    }

    public ExtraData getExtraByKey(int key) {
        if (this.key == key) {
            return extraData;
        }
        return null;
    }

    public CitySelectCallback getCallbackByKey(int key) {
        if (this.key == key) {
            return callback;
        }
        return null;
    }

    /**
     * A key that does not match does nothing, so only the current key can clear the slot; viewRef
     * is not reset here.
     */
    public void release(int key) {
        if (this.key == key) {
            value      = null;
            view       = null;
            extraData  = null;
            callback   = null;
            auxView    = null;
            this.key   = -1;
        }
    }
}
