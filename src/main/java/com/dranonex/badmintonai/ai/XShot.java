/*
 * Loads three TensorFlow Lite models, hit, position and smash, from one packed asset file chosen
 * by handedness. The offset/length list for that file is parsed, and loadModels cuts each byte
 * range into a direct buffer of its own. The constructor hands the first three buffers to
 * hitModel, positionModel and smashModel for BdActivityRecognizer. An asset read failure is
 * rethrown as a RuntimeException.
 */
package com.dranonex.badmintonai.ai;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.Tensor;

public class XShot {
    /**
     * Device type codes that BdActivityRecognizer compares to pick the window config and the
     * subclass.
     */
    public static int Huawei = 0;
    public static int Oppo = 1;
    public static int WearOS = 2;
    public static String TAG = "XShot";
    protected String right_model_name = "right.model";
    protected String left_model_name = "left.model";
    /**
     * Pairs of byte offset and length within the asset: 0/583892, 583892/415600 and 999492/415084,
     * three adjacent ranges.
     */
    protected String right_model_file_config = "0, 583892, 583892, 415600, 999492, 415084";
    protected String left_model_file_config = "0, 583892, 583892, 415600, 999492, 415084";
    protected ByteBuffer hitModel;
    protected ByteBuffer positionModel;
    protected ByteBuffer smashModel;

    public XShot(boolean isLeft, Context context) {
        List<ByteBuffer> list;
        if (isLeft) {
            list = loadLeftModels(context);
        } else {
            list = loadRightModels(context);
        }
        // With fewer than three ranges the model fields stay null, and the success log still runs.
        if (list.size() >= 3) {
            hitModel = list.get(0);
            positionModel = list.get(1);
            smashModel = list.get(2);
        }
        Log.d(TAG, "XShot load models success");
    }

    public List<ByteBuffer> loadLeftModels(Context context) {
        Log.d(TAG, "XShot loadLeftModels start");
        try {
            String[] list = left_model_file_config.split(", ");

            int[] modelConfig = new int[list.length];
            for (int i = 0; i < modelConfig.length; i++) {
                modelConfig[i] = Integer.parseInt(list[i]);
            }

            return loadModels(context.getAssets(), left_model_name, modelConfig);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


    public List<ByteBuffer> loadModels(AssetManager assetManager, String fileName, int[] modelConfig) throws IOException {
        List<ByteBuffer> buffers = new ArrayList<>();

        InputStream inputStream = assetManager.open(fileName);

        try (ReadableByteChannel channel = Channels.newChannel(inputStream)) {
            // The whole asset is read with one channel read into a heap buffer sized by
            // available().
            int fileLength = inputStream.available();
            ByteBuffer allBuffers = ByteBuffer.allocate(fileLength);
            channel.read(allBuffers);
            allBuffers.rewind();
            // One buffer is made per offset/length pair; an odd trailing value is ignored because
            // of the integer halving.
            for (int i = 0; i < modelConfig.length / 2; i++) {
                // set position 和limit用来定位当前应该读取的去哪
                allBuffers.position(modelConfig[i * 2]);
                allBuffers.limit(modelConfig[i * 2] + modelConfig[i * 2 + 1]);
                ByteBuffer slice = allBuffers.slice();
                // Each model is copied into a direct buffer of its own in native byte order, the
                // form later passed to the TensorFlow Lite Interpreter.
                ByteBuffer buffer = ByteBuffer.allocateDirect(slice.capacity());
                buffer.put(slice);
                buffer.order(ByteOrder.nativeOrder());
                buffers.add(buffer);
            }
        } finally {
            inputStream.close();
        }

        return buffers;
    }

    /**
     * Same parsing as loadLeftModels, applied to the right-hand asset and its own range list.
     */
    public List<ByteBuffer> loadRightModels(Context context) {
        Log.d(TAG, "XShot loadRightModels start");
        try {
            String[] list = right_model_file_config.split(", ");
            int[] modelConfig = new int[list.length];
            for (int i = 0; i < modelConfig.length; i++) {
                modelConfig[i] = Integer.parseInt(list[i]);
            }
            return loadModels(context.getAssets(), right_model_name, modelConfig);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Diagnostic only. For each left-hand model it builds an interpreter, logs the name, index,
     * shape and shape signature of every input and output tensor, then closes it. Any exception is
     * printed, not thrown.
     */
    public void test(Context context) {
        Interpreter interpreter = null;
        try {
            List<ByteBuffer> models = loadLeftModels(context);
            Interpreter.Options options = (new Interpreter.Options()).setNumThreads(4);
            for (ByteBuffer model : models) {
                interpreter = new Interpreter(model, options);
                for (int i = 0; i < interpreter.getInputTensorCount(); i++) {
                    Tensor inputTensor = interpreter.getInputTensor(i);
                    Log.d(TAG, "input tensors " + inputTensor.name() + " " + inputTensor.index() + ", " + Arrays.toString(inputTensor.shape()) + " " + Arrays.toString(inputTensor.shapeSignature()));
                }
                for (int i = 0; i < interpreter.getOutputTensorCount(); i++) {
                    Tensor outputTensor = interpreter.getOutputTensor(i);
                    Log.d(TAG, "getOutputTensor tensors " + outputTensor.name() + ", index " + outputTensor.index() + ", " + Arrays.toString(outputTensor.shape()) + " " + Arrays.toString(outputTensor.shapeSignature()));
                }
                interpreter.close();
                Log.d(TAG, "getOutputTensor tensors **********************************");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
