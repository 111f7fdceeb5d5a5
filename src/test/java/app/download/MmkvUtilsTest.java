package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.didichuxing.pkg.download.core.DownloadMgr;
import com.didichuxing.pkg.download.pojo.UpdateBean;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MmkvUtilsTest {

    @Test
    public void startMovesLegacyPackagesIntoTheJsonStore() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        UpdateBean.PkgsBean pkg = new UpdateBean.PkgsBean("web_home", "3", "http://127.0.0.1/p.zip");
        MMKV.mmkvWithID("downloadpkg").encode("web_home", pkg);

        assertNull(DownloadMgr.init(RuntimeEnvironment.getApplication()));

        MMKV json = MMKV.mmkvWithID("downloadpkg-json");
        assertEquals(pkg, new Gson().fromJson(json.decodeString("web_home"), UpdateBean.PkgsBean.class));
        assertEquals(1, json.allKeys().length);
        assertEquals(0, MMKV.mmkvWithID("downloadpkg").allKeys().length);
    }
}
