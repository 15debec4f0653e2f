package org.tensorflow.lite.support.tensorbuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.tensorflow.lite.DataType;

/**
 * Stand-in for TensorFlow Lite Support's TensorBuffer: a fixed-size float32 buffer in native byte
 * order, which the Interpreter stand-in reads from index 0.
 */
public final class TensorBuffer {
    private final ByteBuffer buffer;

    private TensorBuffer(int size) {
        buffer = ByteBuffer.allocateDirect(size * 4).order(ByteOrder.nativeOrder());
    }

    public static TensorBuffer createFixedSize(int[] shape, DataType dataType) {
        int size = 1;
        for (int d : shape) {
            size *= d;
        }
        return new TensorBuffer(size);
    }

    public void loadArray(float[] src) {
        if (src.length * 4 != buffer.capacity()) {
            throw new IllegalArgumentException(src.length + " floats do not fit a buffer of " + buffer.capacity() / 4);
        }
        buffer.asFloatBuffer().put(src);
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }
}
