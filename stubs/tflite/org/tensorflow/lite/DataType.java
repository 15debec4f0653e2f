package org.tensorflow.lite;

/** Stand-in for TensorFlow Lite's DataType: the stand-in models take float32 only (see Interpreter). */
public enum DataType {
    FLOAT32
}
