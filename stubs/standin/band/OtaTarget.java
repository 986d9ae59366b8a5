package standin.band;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

/**
 * Stand-in: the band's HTX OTA side, on the OTA command and data characteristics, answering on
 * notify channel 3 (commands) and 4 (data frames), in the frame layout the WorkOnBoads stand-in
 * documents (little-endian): START 01 flags size(4) frames(4) -> 81 status; data seq(2) bytes ->
 * seq(2) status; END 03 crc32(4) -> 83 status (00 when the image is complete and the CRC matches);
 * RESET 04 -> the band restarts on the new image (its version's minor number goes up).
 */
class OtaTarget {
    private final Band band;
    final List<byte[]> images = new ArrayList<>();
    private ByteArrayOutputStream image;
    private int size, frames, nextSeq;

    OtaTarget(Band band) {
        this.band = band;
    }

    void onCommand(BandLink link, byte[] f) {
        switch (f[0] & 0xff) {
            case 0x01:
                if (f.length < 10) {
                    band.notifyOta(link, 1, new byte[]{(byte) 0x81, 1});
                    return;
                }
                size = u32(f, 2);
                frames = u32(f, 6);
                image = new ByteArrayOutputStream();
                nextSeq = 0;
                band.notifyOta(link, 1, new byte[]{(byte) 0x81, (byte) (size > 0 && frames > 0 ? 0 : 1)});
                break;
            case 0x03:
                boolean ok = false;
                if (image != null && f.length >= 5 && image.size() == size) {
                    CRC32 crc = new CRC32();
                    crc.update(image.toByteArray());
                    ok = (int) crc.getValue() == u32(f, 1);
                }
                if (ok) images.add(image.toByteArray());
                image = null;
                band.notifyOta(link, 1, new byte[]{(byte) 0x83, (byte) (ok ? 0 : 1)});
                break;
            case 0x04:
                if (!images.isEmpty()) band.subVersion++;
                break;
        }
    }

    void onData(BandLink link, byte[] f) {
        if (f.length < 2) return;
        int seq = (f[0] & 0xff) | ((f[1] & 0xff) << 8);
        int status = 1;
        if (image != null) {
            if (seq == (nextSeq & 0xFFFF)) {
                image.write(f, 2, f.length - 2);
                nextSeq++;
                status = 0;
            } else if (seq == ((nextSeq - 1) & 0xFFFF)) {
                status = 0; // a repeat of the frame already stored
            }
        }
        band.notifyOta(link, 2, new byte[]{f[0], f[1], (byte) status});
    }

    private static int u32(byte[] f, int at) {
        return (f[at] & 0xff) | ((f[at + 1] & 0xff) << 8) | ((f[at + 2] & 0xff) << 16) | ((f[at + 3] & 0xff) << 24);
    }
}
