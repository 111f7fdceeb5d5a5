package rw;

/** One piece of synthesized speech: audio in order (index, sequence), or the speech server's reply. */
public class TtsResponse {
    public byte[] data;
    public int index;
    public int sequence;
    public int errNo;
    public String errMsg;
    public String sn;
    public int idx;
    public int percent;
    public byte[] audioData;
}
