package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Map;

/**
 * Stand-in for TensorFlow Lite's Interpreter, whose native library is built for Android only. It
 * runs no network: it computes each output from the input window by the rule below.
 * <p>
 * A model buffer starts with a text line of this stand-in's own, "kind hand: ...", where kind is
 * hit, position or smash and hand is right or left (see src/main/assets/right.model). The window
 * is the last input, [1, W, 6] floats a sample: gyro x, y, z, then acc x, y, z. Its peak is the
 * sample with the largest |acc|; a is that size and d the peak's distance from the window's middle
 * as a share of half the window.
 * <ul>
 * <li>hit: output 1 is [1 - s, s] with s = clamp((a - 10) / 10, 0, 1) * (1 - d * d / 2), so a peak
 * of 20 or more near the middle scores above 0.83. Outputs 0 and 2 (LSTM states) stay zero.</li>
 * <li>position: output 0 is [forehand overhead, forehand underhand, backhand overhead, backhand
 * underhand]: forehand when the peak's largest gyro axis is positive (negative for the left
 * hand), overhead when its largest acc axis is positive.</li>
 * <li>smash: output 0 is [other, clear, smash]: smash when a is 40 or more, clear when 25 or
 * more, other below.</li>
 * </ul>
 * The chosen class scores 0.7 and every other class 0.1.
 */
public final class Interpreter implements AutoCloseable {

    public static class Options {
        public Options setNumThreads(int numThreads) {
            return this;
        }
    }

    private static final int[] STATE = {1, 32};
    private static final int[] WINDOW = {1, 130, 6};

    private final String kind;
    private final boolean left;
    private final Tensor[] inputs;
    private final Tensor[] outputs;

    public Interpreter(ByteBuffer model, Options options) {
        StringBuilder header = new StringBuilder();
        for (int i = 0; i < Math.min(model.capacity(), 80) && model.get(i) != '\n'; i++) {
            header.append((char) model.get(i));
        }
        String[] words = header.toString().split("\\W+");
        kind = words[0];
        left = words.length > 1 && words[1].equals("left");
        switch (kind) {
            case "hit":
                inputs = new Tensor[]{new Tensor("state", 0, STATE), new Tensor("cell", 1, STATE), new Tensor("window", 2, WINDOW)};
                outputs = new Tensor[]{new Tensor("state_h", 0, STATE), new Tensor("label", 1, new int[]{1, 2}), new Tensor("state_c", 2, STATE)};
                break;
            case "position":
                inputs = new Tensor[]{new Tensor("window", 0, WINDOW)};
                outputs = new Tensor[]{new Tensor("position", 0, new int[]{1, 4})};
                break;
            case "smash":
                inputs = new Tensor[]{new Tensor("window", 0, WINDOW)};
                outputs = new Tensor[]{new Tensor("smash", 0, new int[]{1, 3})};
                break;
            default:
                throw new IllegalArgumentException("Not a stand-in model: " + header);
        }
    }

    public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
        ByteBuffer window = ((ByteBuffer) inputs[inputs.length - 1]).duplicate().order(ByteOrder.nativeOrder());
        int samples = window.capacity() / 24;
        float[] peak = new float[6];
        double a = -1;
        int peakIndex = 0;
        for (int i = 0; i < samples; i++) {
            float[] sample = new float[6];
            for (int j = 0; j < 6; j++) {
                sample[j] = window.getFloat((i * 6 + j) * 4);
            }
            double size = Math.sqrt(sample[3] * sample[3] + sample[4] * sample[4] + sample[5] * sample[5]);
            if (size > a) {
                a = size;
                peak = sample;
                peakIndex = i;
            }
        }
        double d = Math.abs(peakIndex - (samples - 1) / 2.0) / (samples / 2.0);
        switch (kind) {
            case "hit":
                float s = (float) (Math.min(Math.max((a - 10) / 10, 0), 1) * (1 - d * d / 2));
                float[] label = ((float[][]) outputs.get(1))[0];
                label[0] = 1 - s;
                label[1] = s;
                break;
            case "position":
                boolean forehand = (peak[largest(peak, 0)] > 0) != left;
                boolean overhead = peak[largest(peak, 3)] > 0;
                choose(outputs.get(0), (forehand ? 0 : 2) + (overhead ? 0 : 1));
                break;
            default:
                choose(outputs.get(0), a >= 40 ? 2 : a >= 25 ? 1 : 0);
        }
    }

    /** The index among sample[from], [from + 1] and [from + 2] with the largest size. */
    private static int largest(float[] sample, int from) {
        int best = from;
        for (int i = from + 1; i < from + 3; i++) {
            if (Math.abs(sample[i]) > Math.abs(sample[best])) best = i;
        }
        return best;
    }

    private static void choose(Object output, int index) {
        float[] scores = ((float[][]) output)[0];
        Arrays.fill(scores, 0.1f);
        scores[index] = 0.7f;
    }

    public int getInputTensorCount() {
        return inputs.length;
    }

    public int getOutputTensorCount() {
        return outputs.length;
    }

    public Tensor getInputTensor(int index) {
        return inputs[index];
    }

    public Tensor getOutputTensor(int index) {
        return outputs[index];
    }

    /** The stand-in keeps no state between runs. */
    public void resetVariableTensors() {
    }

    @Override
    public void close() {
    }
}
