package standin.band;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: the band's OTA side, on the OTA command and data characteristics with answers on
 * notify channels 3 (command channel) and 4 (data channel).
 */
class OtaTarget {
    private final Band band;
    final List<byte[]> images = new ArrayList<>();
    private ByteArrayOutputStream image = new ByteArrayOutputStream();

    OtaTarget(Band band) {
        this.band = band;
    }

    void onCommand(BandLink link, byte[] value) {
    }

    void onData(BandLink link, byte[] value) {
        image.write(value, 0, value.length);
    }
}
