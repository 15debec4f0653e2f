package org.tensorflow.lite;

/**
 * Stand-in for TensorFlow Lite's Tensor: the name, index and shape of one input or output of a
 * stand-in model (see Interpreter).
 */
public final class Tensor {
    private final String name;
    private final int index;
    private final int[] shape;

    Tensor(String name, int index, int[] shape) {
        this.name = name;
        this.index = index;
        this.shape = shape;
    }

    public String name() {
        return name;
    }

    public int index() {
        return index;
    }

    public int[] shape() {
        return shape.clone();
    }

    public int[] shapeSignature() {
        return shape.clone();
    }
}
