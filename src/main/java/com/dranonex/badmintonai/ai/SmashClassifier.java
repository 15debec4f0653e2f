/*
 * Holds a TensorFlow Lite interpreter and input buffer for the smash model. It is run only for
 * shots whose scaled speed reaches 54. BdActivityRecognizer loads a re-centred window, runs it and
 * stores three scores; outputScore2 highest marks a smash and outputScore1 highest a high clear.
 */
package com.dranonex.badmintonai.ai;

import java.nio.ByteBuffer;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public final class SmashClassifier {

    public TensorBuffer inputBuffer;
    public Interpreter interpreter;
    public float outputScore2 = 0;
    public float outputScore1 = 0;
    public float outputScore0 = 0;

    public SmashClassifier(WindowConfig config, ByteBuffer model) {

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

        // Built again after the try, so inputBuffer exists even if the interpreter failed to load.
        inputBuffer = TensorBuffer.createFixedSize(new int[]{1, config.windowSize, 6}, DataType.FLOAT32);
    }

}
