/*
 * Queues synthesized audio chunks for a reader, tagging each with a running index and the current
 * sequence number. Producers call appendData, the reader blocks in take, and isDrained reports
 * completion once setFinished(true) has been called and every appended chunk has been taken. clear
 * empties the queue and resets the counters and the flag.
 */
package app.tts2;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import java.util.concurrent.LinkedBlockingQueue;

import rw.Buffer;
import rw.TtsResponse;

public class AudioBuffer implements Buffer {

    public LinkedBlockingQueue<TtsResponse> queue = new LinkedBlockingQueue<>();

    public int appendedCount;
    public int takenCount;
    public int sequence;
    public boolean finished;

    @Override
    public boolean isDrained() {
        // All three must hold: the finish flag is set, the taken count has caught up with the
        // appended count, and nothing is left in the queue.
        return finished && takenCount >= appendedCount && queue.isEmpty();
    }

    @Override
    public TtsResponse take() {
        TtsResponse response = null;
        try {
            // Blocks until a chunk arrives; if interrupted it returns null and leaves takenCount
            // unchanged.
            response = queue.take();
            takenCount++;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public void clear() {
        if (null != queue) {
            queue.clear();

        }
        reset();
        SpeechLogger.logD("clearCache data  buffer size =  " +  queue.size());
    }

    public void reset() {
        appendedCount = 0;
        sequence = 0;
        takenCount = 0;
        finished = false;
    }

    @Override
    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public synchronized void appendData(byte[] data) {
        TtsResponse response = new TtsResponse();
        response.data = data;
        response.index = appendedCount;
        response.sequence = sequence;
        enqueue(response);
        appendedCount++;
    }

    public void enqueue(TtsResponse response) {
        synchronized(queue) {
            queue.add(response);
        }
    }
}
