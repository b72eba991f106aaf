// Stand-in for czt's MP3Recorder (host device: microphone), written from this app's callers.
// No microphone here: stop() writes a clip of silence as long as the recording lasted, as a valid
// MPEG-1 Layer III stream (44.1 kHz mono, 32 kbit/s; every frame is a header plus empty side info
// and zero padding, which decoders play as silence). Time is taken from SystemClock.elapsedRealtime().
package com.czt.mp3recorder;

import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {
    /** 144 * 32000 / 44100 bytes, no padding. */
    private static final int FRAME_BYTES = 104;
    /** 1152 samples at 44.1 kHz. */
    private static final double FRAME_MILLIS = 1152 * 1000.0 / 44100;

    private final File file;
    private FileOutputStream out;
    private long startedAt;

    public MP3Recorder(File file) {
        this.file = file;
    }

    /**
     * Opens the output file; fails like the real recorder when it can't be written.
     */
    public void start() throws IOException {
        if (out != null) {
            return;
        }
        out = new FileOutputStream(file);
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (out == null) {
            return;
        }
        long millis = SystemClock.elapsedRealtime() - startedAt;
        int frames = Math.max(1, (int) Math.ceil(millis / FRAME_MILLIS));
        byte[] frame = new byte[FRAME_BYTES];
        frame[0] = (byte) 0xFF; // frame sync
        frame[1] = (byte) 0xFB; // MPEG-1, Layer III, no CRC
        frame[2] = (byte) 0x10; // 32 kbit/s, 44.1 kHz, no padding
        frame[3] = (byte) 0xC0; // mono
        try {
            for (int i = 0; i < frames; i++) {
                out.write(frame);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            out = null;
        }
    }
}
