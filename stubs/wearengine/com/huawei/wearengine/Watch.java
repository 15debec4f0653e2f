/*
 * Stand-in for the watch and its link to the phone (Huawei WearEngine, which no registry serves).
 * It is a plain stand-in device, not the SDK's API: one bonded watch with only what
 * WearEngineService calls, that is a device name, a motion sensor, and messages to and from the
 * watch app.
 * The motion sensor replays a recording: the .had file named by the system property
 * "wearengine.recording" (HuaweiActivityData layout: 10 little-endian floats a sample, see
 * com.dranonex.HuaweiActivityData). It is read when the sensor starts and sent on the thread
 * "WatchSensor" in batches of BATCH samples, each when its last sample is due at the Huawei
 * sensor's RATE (100 samples a second, so a batch every half second), until it ends or the sensor
 * is stopped.
 * The watch keeps every message sent to it. sendFromApp(...) is the watch app sending a message
 * to the phone, e.g. the name of a WatchAppActions action.
 */
package com.huawei.wearengine;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class Watch {
    public static final String RECORDING_PROPERTY = "wearengine.recording";
    public static final int BATCH = 50;
    public static final int RATE = 100;
    private static final int SAMPLE_BYTES = 10 * 4;
    private static final Watch BONDED = new Watch("HUAWEI WATCH GT Runner-3D7");

    /** The watches bonded to this phone: here always the one stand-in watch. */
    public static List<Watch> bonded() {
        return List.of(BONDED);
    }

    public final String name;
    private final List<String> received = new CopyOnWriteArrayList<>();
    private volatile Consumer<String> receiver;
    private Thread sensor;

    private Watch(String name) {
        this.name = name;
    }

    public List<String> sensors() {
        return List.of("motion");
    }

    /**
     * Starts the motion sensor; each batch goes to onBatch as raw bytes. Returns false when no
     * recording is set or it can't be read.
     */
    public synchronized boolean startSensor(Consumer<byte[]> onBatch) {
        stopSensor();
        String path = System.getProperty(RECORDING_PROPERTY);
        if (path == null) return false;
        byte[] recording;
        try {
            recording = Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            return false;
        }
        Thread thread = new Thread(() -> {
            int step = BATCH * SAMPLE_BYTES;
            long start = System.currentTimeMillis();
            try {
                for (int i = 0; i + SAMPLE_BYTES <= recording.length; i += step) {
                    int end = Math.min(i + step, recording.length);
                    Thread.sleep(Math.max(0, start + 1000L * (end / SAMPLE_BYTES) / RATE - System.currentTimeMillis()));
                    onBatch.accept(Arrays.copyOfRange(recording, i, end));
                }
            } catch (InterruptedException stopped) {
                // stopSensor: no more batches
            }
        }, "WatchSensor");
        sensor = thread;
        thread.start();
        return true;
    }

    public synchronized void stopSensor() {
        if (sensor != null) sensor.interrupt();
        sensor = null;
    }

    /** A message from the phone to the watch app; the watch keeps it. */
    public void send(String message) {
        received.add(message);
    }

    public List<String> received() {
        return new ArrayList<>(received);
    }

    /** Where the watch app's messages to the phone go; a new receiver replaces the old one. */
    public void setReceiver(Consumer<String> receiver) {
        this.receiver = receiver;
    }

    /** The watch app sends a message to the phone. */
    public void sendFromApp(String message) {
        Consumer<String> r = receiver;
        if (r != null) r.accept(message);
    }
}
