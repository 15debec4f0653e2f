/*
 * Scores one window of sensor frames with a TensorFlow Lite hit model and derives a speed from the
 * window's largest acceleration. detect() fills hitScore, peakIndex, peakSpeed, speed and
 * totalBigAccCount, and BdActivityRecognizer reads these right after each call. If the constructor
 * throws, the exception is only printed and the interpreter and buffers stay null.
 */
package com.dranonex.badmintonai.ai;

import android.util.Log;

import com.dranonex.HuaweiActivityData;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public final class HitDetector {

    public final WindowConfig config;

    public Interpreter interpreter;

    public TensorBuffer accBuffer;
    public TensorBuffer stateBuffer;
    public TensorBuffer cellBuffer;

    public float peakSpeed = 0.0f;
    public float hitScore = 0.0f;
    public int peakIndex = 0;
    public int speed = 0;
    public int totalBigAccCount = 0;

    public HitDetector(WindowConfig config, ByteBuffer model) {


        this.config = config;
        Interpreter.Options options = (new Interpreter.Options()).setNumThreads(2);

        try {
            interpreter = new Interpreter(model, options);

            for (int i = 0; i < interpreter.getInputTensorCount(); i++) {

                interpreter.getInputTensor(i);

            }

            for (int i = 0; i < interpreter.getOutputTensorCount(); i++) {

                interpreter.getOutputTensor(i);

            }

            // The window input is 1×windowSize×6 floats. The state and cell inputs are 1×32 and
            // stay zero-filled, since detect() never writes them.
            int[] accShape = new int[]{1, this.config.windowSize, 6};
            DataType dataType = DataType.FLOAT32;
            accBuffer = TensorBuffer.createFixedSize(accShape, dataType);
            stateBuffer = TensorBuffer.createFixedSize(new int[]{1, 32}, dataType);
            cellBuffer = TensorBuffer.createFixedSize(new int[]{1, 32}, dataType);

            interpreter.resetVariableTensors();

        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    public void detect(ArrayList data) {

        HuaweiActivityData[] values = (HuaweiActivityData[]) data.toArray(new HuaweiActivityData[0]);

        float[] input = HuaweiActivityData.toSensorFloatArray(values);
        accBuffer.loadArray(input);

        // Input order is state, cell, window. Outputs map state_h to 0, the label to 1 and state_c
        // to 2, and element 1 of the label output is the hit score.
        Object[] inputArray = {stateBuffer.getBuffer(), cellBuffer.getBuffer(), accBuffer.getBuffer()};

        Map<Integer, Object> outputMap = new HashMap<>();
        float[][] tensorLabelOutputs = new float[1][2];
        float[][] state_h_outputs = new float[1][32];
        float[][] state_c_outputs = new float[1][32];

        outputMap.put(0, state_h_outputs);
        outputMap.put(1, tensorLabelOutputs);
        outputMap.put(2, state_c_outputs);

        interpreter.runForMultipleInputsOutputs(inputArray, outputMap);

        Log.d("c", Arrays.toString(tensorLabelOutputs[0]));

        hitScore = tensorLabelOutputs[0][1];

        interpreter.resetVariableTensors();

        int big_index = -1;
        double big_acc = 0;
        int bigAccCount = 0;
        // Keeps the first strictly largest acceleration. If none is above 0, peakIndex falls back
        // to the middle of the window and peakSpeed is 0.
        for (int i = 0; i < values.length; i++) {
            double acceleration = values[i].getAcceleration();
            if (acceleration > big_acc) {
                big_index = i;
                big_acc = acceleration;
            }
            bigAccCount += values[i].getMaxAccNumbersBigger8();
        }

        totalBigAccCount = bigAccCount;
        peakIndex = big_index == -1 ? data.size() / 2 : big_index;
        peakSpeed = (float) Math.sqrt(big_acc);

        // Speed is 6.8 × sqrt(peak acceleration), truncated to an int: a peak of 100 gives 68.
        speed = (int) (peakSpeed * 6.8f);

        Log.d("c", "挥拍 速度 " + speed + ",    " + peakSpeed + " getMaxAccNumbersBigger8 " + totalBigAccCount);

    }
}
