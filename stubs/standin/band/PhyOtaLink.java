package standin.band;

import com.phy.ota.sdk.OTASDKUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;

/**
 * Stand-in: the Bluetooth link the Phy OTA SDK opens to a band by its address, played by the band
 * stand-in registered for that address. It takes the frames the OTASDKUtils stand-in documents
 * (little-endian): START 01 size(4) blocks(2) blockSize(2) -> 81 status; BLOCK 02 index(2) bytes ->
 * 82 index(2) status; END 03 crc32(4) -> 83 status (00 when complete and the CRC matches); the band
 * keeps an accepted image with its others ({@link Band#firmware()}).
 */
public class PhyOtaLink implements OTASDKUtils.Transport {
    private Band band;
    private OTASDKUtils.Receiver receiver;
    private ByteArrayOutputStream image;
    private int size, nextBlock;

    @Override
    public void open(String mac, OTASDKUtils.Receiver receiver) throws IOException {
        band = Band.onAir(mac);
        if (band == null || !band.isInRange()) {
            throw new IOException("no band at " + mac);
        }
        this.receiver = receiver;
    }

    @Override
    public synchronized void write(byte[] f) throws IOException {
        if (band == null || !band.isInRange()) {
            throw new IOException("link lost");
        }
        switch (f[0] & 0xff) {
            case 0x01:
                size = f.length >= 5 ? u32(f, 1) : 0;
                image = new ByteArrayOutputStream();
                nextBlock = 0;
                receiver.onReceive(new byte[]{(byte) 0x81, (byte) (size > 0 ? 0 : 1)});
                break;
            case 0x02:
                int index = f.length >= 3 ? (f[1] & 0xff) | ((f[2] & 0xff) << 8) : -1;
                int status = 1;
                if (image != null && index == nextBlock) {
                    image.write(f, 3, f.length - 3);
                    nextBlock++;
                    status = 0;
                } else if (image != null && index == nextBlock - 1) {
                    status = 0; // a repeat of the block already stored
                }
                receiver.onReceive(new byte[]{(byte) 0x82, f[1], f[2], (byte) status});
                break;
            case 0x03:
                boolean ok = false;
                if (image != null && f.length >= 5 && image.size() == size) {
                    CRC32 crc = new CRC32();
                    crc.update(image.toByteArray());
                    ok = (int) crc.getValue() == u32(f, 1);
                }
                if (ok) band.firmware().add(image.toByteArray());
                image = null;
                receiver.onReceive(new byte[]{(byte) 0x83, (byte) (ok ? 0 : 1)});
                break;
        }
    }

    @Override
    public void close() {
        band = null;
        image = null;
    }

    private static int u32(byte[] f, int at) {
        return (f[at] & 0xff) | ((f[at + 1] & 0xff) << 8) | ((f[at + 2] & 0xff) << 16) | ((f[at + 3] & 0xff) << 24);
    }
}
