/*
 * Keeps one process-wide context in a static field; getAppContext returns null until initialize
 * runs.
 */
package dradarix;

import android.content.Context;

import androidx.annotation.NonNull;

public class AppContextHolder {
    public static Context context;

    public static void initialize(@NonNull Context context){
       // The application context is stored instead of the one passed in, so an activity is not
       // held past its lifetime.
       AppContextHolder.context = context.getApplicationContext();
    }
    
    public static Context getAppContext(){
        return context;
    }
}
