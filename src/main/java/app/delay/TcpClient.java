/*
 * Measures TCP round-trip latency to a host and port. setup or runDelayTest checks the repeat
 * count, then a background thread opens a socket with openSocket, sends the same probe bytes up to
 * that many times through sendDelay, averages the round-trips that got the expected reply, and
 * closes the socket. Each outcome, either an average in milliseconds or a negative error code, is
 * posted as Message.arg1 to a main-looper Handler, which stores it in SdkConfig.userId and passes
 * it to the listener's onDelay. The socket, its streams, the failure counter, the last delay and
 * the listener are static fields shared by the worker thread and the handler.
 */
package app.delay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

import app.device2.DebugLog;
import app.device2.HexUtil;
import app.device2.SdkConfig;

import u50.DelayListener;

public class TcpClient {

    public static String host = "tcp-host.example";

    public static int port = 9999;
    /**
     * Counts probes in the current run whose reply did not match; reset to 0 after a successful
     * connect and incremented in sendDelay.
     */
    public static int failCount;

    public static OutputStream output = null;
    public static InputStream input = null;
    public static Socket socket;

    public static long getLastDelay() {
        return lastDelay;
    }

    /**
     * Average of the last run in milliseconds; 0 while a run is in progress or when no probe
     * succeeded.
     */
    public static long lastDelay;
    public static DelayListener listener;
    /**
     * Runs on the main thread, so onDelay is delivered there even though the measurement runs on a
     * worker thread.
     */
    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getListener() != null) {
                // Only a positive average becomes the user id text; every negative error code maps
                // to "0", while onDelay still receives the raw negative value.
                if (msg.arg1 > 0) {
                    SdkConfig.userId = msg.arg1 + "";
                } else {
                    SdkConfig.userId = "0";
                }
                getListener().onDelay(msg.arg1);
            }
        }
    };

    /**
     * 延时测试
     *
     * @param host     host
     * @param port     port
     * @param times    发送时延测试次数[1,5]
     * @param listener 回调
     */
    public static void setup(String host, int port, int times, DelayListener listener) {
        TcpClient.host = host;
        TcpClient.port = port;
        runDelayTest(times, listener);
    }

    public static String getHost() {
        return host;
    }

    public static int getPort() {
        return port;
    }

    /**
     * 发送时延测试
     *
     * @param times    times
     * @param listener 回调
     */
    public static void runDelayTest(int times, DelayListener listener) {
        DebugLog.log("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~时延开始~~~~~~~~~~~~~~~~~~~~~~~~~~~~~", DebugLog.tag);
        if (listener == null) {
            return;
        }
        TcpClient.listener = listener;
        // Counts outside 1 to 5 are reported as -13011 without starting a thread; a null listener
        // returns earlier with no callback at all.
        if (times <= 0 || times > 5) {
            //时延测试次数不合法
            listener.onFailed(-13011);
            return;
        }

        final int count = times;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Clears the previous result so getLastDelay reads 0 until this run produces an
                // average.
                setLastDelay(0);
                byte[] sendBuffer = HexUtil.hexToBytes("48454C4C574F5244");
                long sumDelay = 0;
                int tcpflag = connect2(getHost(), getPort());
                DebugLog.log("tcpflag:" + tcpflag, DebugLog.tag);
                if (tcpflag >= 0) {
                    long ret;
                    // Reset only after a successful connect, so mismatches counted below belong to
                    // this run.
                    setFailCount(0);
                    for (int i = 0; i < count; i++) {
                        ret = measureDelay(sendBuffer);
                        // A timeout or I/O error (-20003 or -20004) is reported at once and ends
                        // the loop; zeroing the sum skips the average message, so only the error
                        // reaches the listener.
                        if (ret < 0) {
                            Message message = new Message();
                            message.arg1 = (int) ret;
                            getHandler().sendMessage(message);
                            sumDelay = 0;
                            break;
                        }
                        sumDelay += ret;
                    }
                } else {
                    Message message = new Message();
                    message.arg1 = tcpflag;
                    getHandler().sendMessage(message);
                    return;
                }
                // A mismatched reply adds 0, so the sum stays positive if at least one probe
                // matched. Example: count 3 with results 40, 0, 50 gives sum 90 and failCount 1,
                // so the average is 90 / (3 - 1) = 45.
                if (sumDelay > 0) {
                    int failCount = getFailCount();
                    if (failCount == 0) {
                        setLastDelay(sumDelay / count);
                    } else {
                        // failCount equal to count means every reply mismatched and the sum is 0,
                        // so this branch never divides by zero.
                        if (failCount <= count) {
                            setLastDelay(sumDelay / (count - getFailCount()));
                        } else {
                            setLastDelay(sumDelay / count);
                        }
                    }
                    Message message = new Message();
                    message.arg1 = (int) getLastDelay();
                    getHandler().sendMessage(message);

                    DebugLog.log("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~时延结束~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"
                            + "总:" + sumDelay + "  -  平均:" + getLastDelay(), DebugLog.tag);
                }
                try {
                    // close() rethrows IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static int getFailCount() {
        return failCount;
    }

    public static int setFailCount(int failCount) {
        TcpClient.failCount = failCount;
        return failCount;
    }


    public static Handler getHandler() {
        return handler;
    }

    /**
     * 关闭连接
     */
    public static void close() {
        closeSocket();
    }

    /**
     * A null buffer or stream writes nothing and raises no error; any write failure leaves
     * unchecked through rethrow.
     */
    public static void writeBytes(OutputStream output, byte[] writeBuffer) {
        try {
            if (writeBuffer != null && output != null) {
                output.write(writeBuffer, 0, writeBuffer.length);
                output.flush();
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static long measureDelay(byte[] sendBuffer) {
        return sendDelay(sendBuffer);
    }

    /**
     * 延时测试
     *
     * @param sendBuffer sendBuffer
     * @return 时延(毫秒)，失败时为负数
     */
    public static long sendDelay(byte[] sendBuffer) {
        // Exactly two reply bytes are expected per probe; a shorter read counts as a mismatch.
        byte[] recBuffer = new byte[2];
        long returnDelay;
        int length;
        try {
            // The timer starts before the write, so the measured time includes sending, the
            // server's reply and the blocking read.
            long startTime = System.currentTimeMillis();

            DebugLog.log("  Delay sendTCP in  " + HexUtil.bytesToHex(sendBuffer), DebugLog.tag);
            writeBytes(output, sendBuffer);

            // Every read waits at most 5 seconds; when that expires, SocketTimeoutException maps
            // to -20003.
            socket.setSoTimeout(5000);
            length = input.read(recBuffer);

            if ("4F4B".equals(HexUtil.bytesToHex(recBuffer)) && length == 2) {
                long endTime = System.currentTimeMillis();
                returnDelay = endTime - startTime;
            } else {
                // A mismatch returns 0 instead of a negative value, so the run continues and the
                // division in runDelayTest skips this probe.
                failCount++;
                returnDelay = 0;
            }
            DebugLog.log("  Delay sendTCP out  " + HexUtil.bytesToHex(recBuffer) + "   length " + length + "  时间  " + returnDelay, DebugLog.tag);
            return returnDelay;
        } catch (SocketTimeoutException e) {
            DebugLog.logError(e);
            return -20003L;
        } catch (Exception e) {
            DebugLog.logError(e);
            return -20004L;
        }
    }

    /**
     * 建立socket通讯
     *
     * @param host host
     * @param port port
     * @return 0：成功，负数：失败
     */
    public static int connect2(String host, int port) {
        return openSocket(host, port);
    }

    public static int openSocket(String host, int port) {
        try {
            socket = new Socket();
            // The connect attempt waits at most 3 seconds; a timeout returns -20003 and any other
            // failure returns -20004.
            socket.connect(new InetSocketAddress(host, port), 3000);
            if (!socket.isConnected()) {
                socket.connect(new InetSocketAddress(host, port), 2000);
            }
            socket.setSoTimeout(5000);
            // Disabling Nagle's algorithm sends each small probe immediately, so buffering does
            // not inflate the measured delay.
            socket.setTcpNoDelay(true);
            output = socket.getOutputStream();
            input = socket.getInputStream();
            return 0;
        } catch (SocketTimeoutException e) {
            DebugLog.logError(e);
            return -20003;
        } catch (Exception e) {
            DebugLog.logError(e);
            return -20004;
        }
    }

    /**
     * Closes the input stream, then the output stream, then the socket, skipping any that are
     * null; the first failure leaves as an unchecked throw.
     */
    public static void closeSocket() {
        try {
            DebugLog.log("closeTcpsocket", DebugLog.tag);
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
            if (socket != null) {
                socket.close();
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static long setLastDelay(long lastDelay) {
        TcpClient.lastDelay = lastDelay;
        return lastDelay;
    }

    public static DelayListener getListener() {
        return listener;
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T, erased at runtime, lets checked exceptions pass without a
        // throws clause; the RuntimeException return type lets callers write throw rethrow(e) so
        // the compiler treats that path as ending.
        throw (T) thrown;
    }
}
