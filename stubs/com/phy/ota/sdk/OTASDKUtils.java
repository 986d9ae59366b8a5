/*
 * Stand-in for the vendor OTA SDK com.phy.ota.sdk: not served by the package registry. Written from
 * this app's calls only (ui/set/OTAActivity), which gives it only the band's address and the
 * firmware file's path, and no link to the band. The real SDK opens its own Bluetooth link; this
 * stand-in reaches the band through a pluggable Transport (OTASDKUtils.setTransport), which the band
 * stand-in provides. With no transport set, updateFirware reports ERROR_NO_LINK.
 *
 * It reads the file, splits it into blocks of 16 bytes and sends them one at a time, each only
 * after the band acknowledged the previous one. Frames (integers little-endian):
 *   START  01 | image size u32 | block count u16 | block size u16 (16)
 *          band answers  81 | status (00 = ready)
 *   BLOCK  02 | block index u16 (0, 1, 2 ...) | up to 16 image bytes
 *          band answers  82 | block index u16 | status (00 = stored)
 *   END    03 | CRC-32 (java.util.zip.CRC32) of the whole image u32
 *          band answers  83 | status (00 = image complete and CRC matches)
 * A frame unanswered for 3 s is sent again, three sends in all. onProcess reports the percent of
 * blocks acknowledged, onUpdateComplete the END answer 83 00; callbacks run on the main thread.
 */
package com.phy.ota.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.phy.ota.sdk.firware.UpdateFirewareCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

/** Updates the band's firmware from a file. */
public class OTASDKUtils {
    public static final int ERROR_FILE = 1;
    public static final int ERROR_NO_LINK = 2;
    public static final int ERROR_TIMEOUT = 3;
    public static final int ERROR_REFUSED = 4;
    public static final int ERROR_BUSY = 5;

    static final int BLOCK_SIZE = 16;
    static final int SENDS = 3;
    static final long ANSWER_TIMEOUT_MS = 3000;

    /** The link to a band: open it for an address, write frames, and pass the band's answers to the receiver. */
    public interface Transport {
        void open(String mac, Receiver receiver) throws IOException;

        void write(byte[] frame) throws IOException;

        void close();
    }

    public interface Receiver {
        void onReceive(byte[] answer);
    }

    private static volatile Transport transport;

    private final UpdateFirewareCallBack callBack;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean running;

    public OTASDKUtils(Context context, UpdateFirewareCallBack callBack) {
        this.callBack = callBack;
    }

    public static void setTransport(Transport t) {
        transport = t;
    }

    /** Starts the update in the background; the outcome comes through the callback. */
    public void updateFirware(final String mac, final String path) {
        if (running) {
            error(ERROR_BUSY);
            return;
        }
        running = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int result = transfer(mac, path);
                    if (result == 0) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onUpdateComplete();
                            }
                        });
                    } else {
                        error(result);
                    }
                } finally {
                    running = false;
                }
            }
        }, "phy-ota").start();
    }

    private int transfer(String mac, String path) {
        byte[] image;
        try {
            image = readFile(path);
        } catch (IOException e) {
            return ERROR_FILE;
        }
        if (image.length == 0 || (image.length + BLOCK_SIZE - 1) / BLOCK_SIZE > 0xFFFF) {
            // empty, or more blocks than the u16 block index can count
            return ERROR_FILE;
        }
        Transport link = transport;
        if (link == null) {
            return ERROR_NO_LINK;
        }
        final BlockingQueue<byte[]> answers = new LinkedBlockingQueue<>();
        try {
            link.open(mac, new Receiver() {
                @Override
                public void onReceive(byte[] answer) {
                    if (answer != null) {
                        answers.offer(answer.clone());
                    }
                }
            });
        } catch (IOException e) {
            return ERROR_NO_LINK;
        }
        try {
            int blocks = (image.length + BLOCK_SIZE - 1) / BLOCK_SIZE;
            byte[] start = {0x01, (byte) image.length, (byte) (image.length >> 8), (byte) (image.length >> 16),
                    (byte) (image.length >> 24), (byte) blocks, (byte) (blocks >> 8), BLOCK_SIZE, 0};
            int result = status(exchange(link, start, answers, 0x81, -1));
            if (result != 0) {
                return result;
            }
            for (int index = 0; index < blocks; index++) {
                int from = index * BLOCK_SIZE;
                byte[] frame = new byte[3 + Math.min(BLOCK_SIZE, image.length - from)];
                frame[0] = 0x02;
                frame[1] = (byte) index;
                frame[2] = (byte) (index >> 8);
                System.arraycopy(image, from, frame, 3, frame.length - 3);
                byte[] ack = exchange(link, frame, answers, 0x82, index & 0xFFFF);
                if (ack == null) {
                    return ERROR_TIMEOUT;
                }
                if (ack.length < 4 || ack[3] != 0) {
                    return ERROR_REFUSED;
                }
                final float percent = (index + 1) * 100f / blocks;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onProcess(percent);
                    }
                });
            }
            CRC32 crc = new CRC32();
            crc.update(image);
            long c = crc.getValue();
            byte[] end = {0x03, (byte) c, (byte) (c >> 8), (byte) (c >> 16), (byte) (c >> 24)};
            return status(exchange(link, end, answers, 0x83, -1));
        } catch (IOException e) {
            return ERROR_NO_LINK;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return ERROR_TIMEOUT;
        } finally {
            link.close();
        }
    }

    private static int status(byte[] answer) {
        if (answer == null) {
            return ERROR_TIMEOUT;
        }
        return answer.length >= 2 && answer[1] == 0 ? 0 : ERROR_REFUSED;
    }

    /** Writes a frame until an answer with this opcode (and block index, if given) comes back. */
    private static byte[] exchange(Transport link, byte[] frame, BlockingQueue<byte[]> answers, int opcode, int index)
            throws IOException, InterruptedException {
        for (int attempt = 0; attempt < SENDS; attempt++) {
            link.write(frame.clone());
            long deadline = System.currentTimeMillis() + ANSWER_TIMEOUT_MS;
            long left;
            while ((left = deadline - System.currentTimeMillis()) > 0) {
                byte[] answer = answers.poll(left, TimeUnit.MILLISECONDS);
                if (answer == null) {
                    break;
                }
                if (answer.length == 0 || (answer[0] & 0xFF) != opcode) {
                    continue;
                }
                if (index < 0 || (answer.length >= 3 && ((answer[1] & 0xFF) | (answer[2] & 0xFF) << 8) == index)) {
                    return answer;
                }
            }
        }
        return null;
    }

    private static byte[] readFile(String path) throws IOException {
        if (path == null) {
            throw new IOException("no file");
        }
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    throw new IOException("file shorter than its length");
                }
                read += n;
            }
        }
        return data;
    }

    private void error(final int code) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(code);
            }
        });
    }
}
