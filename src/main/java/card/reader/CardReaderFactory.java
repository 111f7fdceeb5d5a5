/*
 * Hands reader construction to the ReaderProvider singleton.
 */
package card.reader;

import com.eidlink.idocr.sdk.bean.EidlinkInitParams;

import app.device2.ReaderProvider;
import u50.ReaderDelegate;

// 工厂类：用于构建统一的 CardReader 接口
public class CardReaderFactory {

    /**
     * Returns whatever reader the provider builds from these init parameters and delegate.
     */
    public static CardReader create(EidlinkInitParams eidlinkInitParams, ReaderDelegate delegate) {
        return ReaderProvider.getInstance().createReader(eidlinkInitParams, delegate);
    }
}
