package p3;

import com.didi.hawiinav.swig.SWIGTYPE_p_void;

/**
 * The engine-side data of a route: its native handle, which release frees.
 */
public interface RouteLoader {
    SWIGTYPE_p_void getPointer();

    void release();
}
