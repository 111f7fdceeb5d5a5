/*
 * Returns the POI store for a context after making sure the "didimap" key is registered with
 * ConstantHolder. Registration runs only on the first call, guarded by the static initialized
 * flag, which is set even when the key was already present.
 */
package poi.base;

import android.content.Context;

import constant.ConstantHolder;
import constant.ConstantListener;

import java.util.ArrayList;
import java.util.Collections;

public class PoiStoreProvider {
   public static boolean initialized;

   public static com.sdk.poibase.store.ndeenihhtntueenrredeucddk_2 getStore(Context context) {
      if (!initialized) {
         // Adds "didimap" to the shared key list once, keeping any keys already registered
         ConstantListener keys = ConstantHolder.getInstance().getListener();
         final ArrayList list = new ArrayList();
         if (keys != null) {
            Collections.addAll(list, ConstantHolder.getInstance().getListener().getKeys());
         }

         if (!list.contains("didimap")) {
            list.add("didimap");
            // The new listener reads the captured list on every call and returns a fresh array of
            // the earlier keys plus "didimap".
            ConstantHolder.getInstance().setListener(new ConstantListener() {
               @Override
               public String[] getKeys() {
                  return (String[])list.toArray(new String[list.size()]);
               }
            });
         }

         initialized = true;
      }

      return com.sdk.poibase.store.ndeenihhtntueenrredeucddk_2.ndeenihhtntueenrredeftzqsuqy(context.getApplicationContext());
   }
}
