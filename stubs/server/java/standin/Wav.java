// Stand-in for the app's backend: the small media file it serves for a video (a silent clip).
package standin;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for the app's backend: a silent 16-bit mono PCM WAV clip of a given length, served in
 * place of a video (no video is drawn here; the app's player gets a real, playable file).
 */
final class Wav {

    private static final int RATE = 8000;

    private Wav() {
    }

    static byte[] silence(int millis) {
        int samples = RATE * millis / 1000;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        wav.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes()).putInt(samples * 2);
        return wav.array();
    }
}
