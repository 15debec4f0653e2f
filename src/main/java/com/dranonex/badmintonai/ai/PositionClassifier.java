/*
 * Holds a TensorFlow Lite interpreter and a 1×windowSize×6 float input buffer for the position
 * model. BdActivityRecognizer loads a window into inputBuffer, runs the interpreter and stores its
 * four outputs in sideScore0 to sideScore3. It compares those to count forehand or backhand and
 * overhead or underhand. If construction throws, the error is only printed and both fields stay
 * null.
 */
package com.dranonex.badmintonai.ai;

import java.nio.ByteBuffer;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public final class PositionClassifier {

    public TensorBuffer inputBuffer;
    public Interpreter interpreter;
    public float sideScore0 = 0f;
    public float sideScore1 = 0f;
    public float sideScore2 = 0f;
    public float sideScore3 = 0f;

    public PositionClassifier(WindowConfig config, ByteBuffer model) {

        Interpreter.Options options = (new Interpreter.Options()).setNumThreads(2);

        try {

            interpreter = new Interpreter(model, options);

            for (int i = 0; i < interpreter.getInputTensorCount(); i++) {

                interpreter.getInputTensor(i);

            }

            for (int i = 0; i < interpreter.getOutputTensorCount(); i++) {

                interpreter.getOutputTensor(i);

            }

            inputBuffer = TensorBuffer.createFixedSize(new int[]{1, config.windowSize, 6}, DataType.FLOAT32);

            interpreter.resetVariableTensors();

        } catch (
                Exception e) {
            e.printStackTrace();
        }

    }
}
