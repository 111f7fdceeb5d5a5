package com.didi.tools.ultron.loader;

import androidx.annotation.NonNull;

/** Stand-in for the maker's native-library loader SDK: the outcome of one load. */
public interface LoadCallback {
    void onSuccess();

    void onFailure(@NonNull Throwable e);
}
