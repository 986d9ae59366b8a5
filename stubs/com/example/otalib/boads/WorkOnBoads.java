/*
 * Stand-in for the vendor OTA library com.example.otalib (WorkOnBoads): not served by the package
 * registry. Written from this app's calls only (ui/HtxotaActivity): a small stop-and-wait firmware
 * transfer whose progress and result come from the band's answers.
 *
 * It writes through the Handler it is given: Message.arg1 = 1000 with obj = a command frame
 * (the activity writes it with WearfitManager.sendOtaCmd), arg1 = 1004 with obj = a data frame
 * (sendOtaData), arg1 = 1002 with arg2 = the number of data frames, arg1 = 1003 with arg2 = the
 * data frames acknowledged so far. The band's notifications come back through
 * setBluetoothNotifyData(value, channel): channel 1 = the command channel, 2 = the data channel.
 *
 * Frames (integers little-endian):
 *   command START  01 | flags (bit0 = encrypt requested) | image size u32 | data frame count u32
 *       band answers on channel 1:  81 | status (00 = accepted)
 *   data frame     sequence u16 (0, 1, 2 ..., wrapping) | up to 18 image bytes, in order
 *       band answers on channel 2:  sequence u16 | status (00 = stored)
 *   command END    03 | CRC-32 (java.util.zip.CRC32) of the whole image u32
 *       band answers on channel 1:  83 | status (00 = image complete and CRC matches)
 *   command RESET  04   (sent by resetDevice after a successful transfer; no answer)
 * A frame unanswered for 3 s is sent again, up to the retry count given to loadBinary. The
 * stand-in has no cipher: setEncrypt only sets the START flag, the image bytes go as they are.
 */
package com.example.otalib.boads;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

/** Sends a firmware image to the band and follows its answers. */
public class WorkOnBoads {
    public static final int MSG_SEND_CMD = 1000;
    public static final int MSG_PROGRESS_MAX = 1002;
    public static final int MSG_PROGRESS = 1003;
    public static final int MSG_SEND_DATA = 1004;

    /** loadBinary results. */
    public static final int RESULT_OK = 0;
    public static final int RESULT_EMPTY_IMAGE = 1;
    public static final int RESULT_NO_ANSWER = 2;
    public static final int RESULT_REFUSED = 3;
    public static final int RESULT_INTERRUPTED = 4;

    static final int CMD_START = 0x01;
    static final int CMD_END = 0x03;
    static final int CMD_RESET = 0x04;
    static final int DATA_PAYLOAD = 18;
    static final long ANSWER_TIMEOUT_MS = 3000;

    private final Handler handler;
    private volatile boolean encrypt;
    private final BlockingQueue<byte[]> commandAnswers = new LinkedBlockingQueue<>();
    private final BlockingQueue<byte[]> dataAnswers = new LinkedBlockingQueue<>();

    public WorkOnBoads(Context context, Handler handler) {
        this.handler = handler;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    /** A notification from the band: channel 1 answers commands, channel 2 answers data frames. */
    public void setBluetoothNotifyData(byte[] value, int channel) {
        if (value == null) {
            return;
        }
        byte[] copy = value.clone();
        if (channel == 1) {
            commandAnswers.offer(copy);
        } else if (channel == 2) {
            dataAnswers.offer(copy);
        }
    }

    /**
     * Sends the image and waits for the band to take each frame (blocking: call it off the main
     * thread). retries is how often an unanswered frame is sent before giving up (at least once).
     * Returns RESULT_OK when the band confirmed the whole image.
     */
    public int loadBinary(byte[] image, int retries) {
        if (image == null || image.length == 0) {
            return RESULT_EMPTY_IMAGE;
        }
        int sends = Math.max(1, retries);
        commandAnswers.clear();
        dataAnswers.clear();
        int frames = (image.length + DATA_PAYLOAD - 1) / DATA_PAYLOAD;
        post(MSG_PROGRESS_MAX, frames, null);
        try {
            byte[] start = new byte[11];
            start[0] = CMD_START;
            start[1] = (byte) (encrypt ? 1 : 0);
            putU32(start, 2, image.length);
            putU32(start, 6, frames);
            int result = command(start, sends);
            if (result != RESULT_OK) {
                return result;
            }
            for (int seq = 0; seq < frames; seq++) {
                int from = seq * DATA_PAYLOAD;
                byte[] frame = new byte[2 + Math.min(DATA_PAYLOAD, image.length - from)];
                frame[0] = (byte) seq;
                frame[1] = (byte) (seq >> 8);
                System.arraycopy(image, from, frame, 2, frame.length - 2);
                byte[] ack = exchange(MSG_SEND_DATA, frame, dataAnswers, sends, -1, seq & 0xFFFF);
                if (ack == null) {
                    return RESULT_NO_ANSWER;
                }
                if (ack.length < 3 || ack[2] != 0) {
                    return RESULT_REFUSED;
                }
                post(MSG_PROGRESS, seq + 1, null);
            }
            CRC32 crc = new CRC32();
            crc.update(image);
            byte[] end = new byte[5];
            end[0] = CMD_END;
            putU32(end, 1, (int) crc.getValue());
            return command(end, sends);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return RESULT_INTERRUPTED;
        }
    }

    /** Asks the band to restart into the new firmware. */
    public void resetDevice() {
        post(MSG_SEND_CMD, 0, new byte[]{CMD_RESET});
    }

    private int command(byte[] frame, int sends) throws InterruptedException {
        byte[] answer = exchange(MSG_SEND_CMD, frame, commandAnswers, sends, (frame[0] | 0x80) & 0xFF, -1);
        if (answer == null) {
            return RESULT_NO_ANSWER;
        }
        return answer.length >= 2 && answer[1] == 0 ? RESULT_OK : RESULT_REFUSED;
    }

    /**
     * Sends a frame and waits for its answer: a command answer starting with opcode, or a data
     * answer carrying seq. Other answers (late repeats) are passed over.
     */
    private byte[] exchange(int kind, byte[] frame, BlockingQueue<byte[]> answers, int sends, int opcode, int seq)
            throws InterruptedException {
        for (int attempt = 0; attempt < sends; attempt++) {
            post(kind, 0, frame);
            long deadline = System.currentTimeMillis() + ANSWER_TIMEOUT_MS;
            long left;
            while ((left = deadline - System.currentTimeMillis()) > 0) {
                byte[] answer = answers.poll(left, TimeUnit.MILLISECONDS);
                if (answer == null) {
                    break;
                }
                if (opcode >= 0 && answer.length >= 1 && (answer[0] & 0xFF) == opcode) {
                    return answer;
                }
                if (seq >= 0 && answer.length >= 2 && ((answer[0] & 0xFF) | (answer[1] & 0xFF) << 8) == seq) {
                    return answer;
                }
            }
        }
        return null;
    }

    private void post(int kind, int arg2, byte[] frame) {
        Message message = Message.obtain();
        message.arg1 = kind;
        message.arg2 = arg2;
        message.obj = frame == null ? null : Arrays.copyOf(frame, frame.length);
        handler.sendMessage(message);
    }

    private static void putU32(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }
}
