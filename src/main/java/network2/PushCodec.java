/*
 * Encodes outgoing push data and decodes incoming data. Decoded messages go to a Callback that
 * receives the type, id, raw bytes and parsed PushMsg.
 */
package network2;

import com.didiglobal.rabbit.trans.pb.PushMsg;

public interface PushCodec {
    /**
     * Reports itself as disabled and not ready, returns 0 from encode and decode, and drops any
     * callback it is given.
     */
    PushCodec EMPTY = new PushCodec() {
        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public int encode(int type, byte[] data, int id, byte[] extra, boolean flag) {
            return 0;
        }

        @Override
        public int decode() {
            return 0;
        }

        @Override
        public boolean isReady() {
            return false;
        }

        @Override
        public void setCallback(Callback callback) {
        }
    };

    public interface Callback {
        void onMessage(int type, int id, byte[] data, PushMsg message);
    }

    int decode();

    int encode(int type, byte[] data, int id, byte[] extra, boolean flag);

    boolean isEnabled();

    boolean isReady();

    void setCallback(Callback callback);
}
