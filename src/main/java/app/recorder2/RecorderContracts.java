/*
 * Small contracts linking recorder pieces: setters and registries attach PCM, 16k PCM, byte and
 * file consumers, while Controllable and ErrorListenerSetter give start, stop and error reporting,
 * which AudioProcessModule implements with a started flag.
 */
package app.recorder2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public interface RecorderContracts {

    interface PcmConsumerSetter {

        void setPcmConsumer(PcmConsumer consumer);
    }


    interface PcmConsumer {
        void onPcm(byte[] data, int size);
    }

    interface Pcm16kSourceHolder {
        void addConsumer(Pcm16kConsumer consumer);
        void removeConsumer(Pcm16kConsumer consumer);
    }

    interface Pcm16kConsumer {

        void onPcm16kFeed(byte[] data, int size);

        /**
         * Bind this consumer to the given 16k PCM supplier.
         */
        void setPcm16kProvider(Pcm16kSourceHolder supplier);
    }

    /**
     * Extends FileSink, so a store also receives files through onFile; requireFile is declared
     * non-null where getFile may return null.
     */
    interface FileStore extends FileSink {

        @Nullable
        File getFile();

        void setFile(File file);

        @NonNull
        File requireFile();

        boolean load(@Nullable File file);
    }

    interface FileSink {
        void onFile(File file);
    }


    interface FileStoreHolder {
        void attach(FileStore store);
        void detach();
    }


    interface ByteConsumerRegistry {
        void attachByteConsumer(ByteConsumer consumer);
        void detachByteConsumer(ByteConsumer consumer);
    }

    interface ByteConsumer {
        void onBytes(byte[] data, int size);
    }



    /**
     * In AudioProcessModule, start runs performStart only when not started and stop runs
     * performStop only when started, so repeated calls do nothing.
     */
    interface Controllable {
        void start();
        void stop();
        boolean isStarted();
    }

    interface ErrorListenerSetter {
        void setErrorListener(RecorderListener.ErrorListener errorListener);
    }
}
