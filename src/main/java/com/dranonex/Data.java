/*
 * Wraps a ByteBuffer and provides little-endian conversions between it and byte, float and int
 * arrays, plus reading the buffer from a stream and writing it to a path or stream. The array
 * factories fill the buffer through a view, leaving its position at 0, while callers that build
 * the buffer with put calls leave it at the end. Every reader and writer therefore rewinds content
 * before use.
 */
package com.dranonex;

import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

public class Data {
    public String TAG = "Data";
    public ByteBuffer content;
    private int index;
    public Data(ByteBuffer content) {
        this.content = content;
    }

    /**
     * ByteBuffer.wrap yields big-endian order; the conversion methods switch it to little-endian
     * before reading.
     */
    public Data(byte[] bytes) {
        this.content = ByteBuffer.wrap(bytes);
    }

    public static Data wrap(byte[] bytes) {
        return new Data(bytes);
    }

    /**
     * Writing through the FloatBuffer view leaves the byte buffer's position at 0, so the Data
     * covers all floats.length * 4 bytes.
     */
    public static Data wrap(float[] floats) {
        ByteBuffer buffer = ByteBuffer.allocate(floats.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        FloatBuffer floatBuffer = buffer.asFloatBuffer();
        floatBuffer.put(floats);
        return new Data(buffer);
    }
    public static float[] byteBufferToFloatArray( ByteBuffer byteBuffer) {
        // order() changes the passed buffer itself, so the caller's buffer ends up little-endian
        // and at position 0.
        byteBuffer = byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.rewind();
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        // The view's capacity is the byte count divided by 4, so trailing bytes beyond a multiple
        // of four are ignored: 30 bytes give 7 floats.
        float[] floatArray = new float[floatBuffer.capacity()];
        floatBuffer.get(floatArray);
        return floatArray;
    }
    public static Data wrap(int[] ints) {
        ByteBuffer buffer = ByteBuffer.allocate(ints.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        IntBuffer intBuffer = buffer.asIntBuffer();
        intBuffer.put(ints);
        return new Data(buffer);
    }

    public static Data readFrom(InputStream inputStream) throws IOException {
        try (ReadableByteChannel channel = Channels.newChannel(inputStream)) {
            // Capacity comes from available(), and a single read fills as much of it as the
            // channel returns.
            ByteBuffer buffer = ByteBuffer.allocate(inputStream.available());
            channel.read(buffer);
            buffer.rewind();
            // Little-endian order matches the layout the wrap factories and ActivityData write.
            return new Data(buffer.order(ByteOrder.LITTLE_ENDIAN));
        } finally {
            inputStream.close();
        }
    }

    public byte[] asByteArray() {
        // Returns the backing array itself, so later edits to it are seen through content.
        return content.array();
    }

    public int[] asIntArray() {
        // Reassigns content's order and rewinds it, so this read changes the state that later
        // writes start from.
        content = content.order(ByteOrder.LITTLE_ENDIAN);
        content.rewind();
        IntBuffer intBuffer = content.asIntBuffer();
        int[] intArray = new int[intBuffer.capacity()];
        intBuffer.get(intArray);
        return intArray;
    }

    public void printContentAsUInt() {

    }

    public void asUIntArray() {

    }

    public void writeTo(String path) {
        content.rewind();
        try (FileOutputStream fos = new FileOutputStream(path);
        FileChannel fileChannel = fos.getChannel()) {
            // 写入文件
            while (this.content.hasRemaining()) {
                fileChannel.write(this.content);
            }
            Log.d(TAG, "write to " + path + " success");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * A FileOutputStream argument resolves to this overload rather than the OutputStream one;
     * force(true) pushes data and metadata to storage, and the stream is left open for the caller
     * to close.
     */
    public void writeTo(FileOutputStream outputStream) {
        this.content.rewind();
        // 创建文件通道并写入数据
        try {
            FileChannel fileChannel = outputStream.getChannel();
            while (this.content.hasRemaining()) {
                fileChannel.write(this.content);
            }
            // 刷新缓冲区，将数据写入磁盘
            fileChannel.force(true);
            outputStream.flush();
            Log.d(TAG, "write to  success");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeTo(OutputStream outputStream) {
        this.content.rewind();
        try {
            // Closing a channel from Channels.newChannel also closes the wrapped stream.
            WritableByteChannel fileChannel = Channels.newChannel(outputStream);
            while (this.content.hasRemaining()) {
                fileChannel.write(this.content);
            }
            fileChannel.close();
            outputStream.flush();
            Log.d(TAG, "write to  success");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same encoding as wrap(float[]) but returns the raw buffer with its position still at 0.
     */
    public static ByteBuffer floatArrayToByteBuffer(float[] floatArray) {
        // 计算 ByteBuffer 的容量
        int capacity = floatArray.length * 4; // float 类型占用 4 个字节
        // 创建 ByteBuffer 并设置字节顺序为小端序
        ByteBuffer byteBuffer = ByteBuffer.allocate(capacity).order(ByteOrder.LITTLE_ENDIAN);

        // 创建 FloatBuffer 视图
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        // 将浮点数组中的数据放入 FloatBuffer
        floatBuffer.put(floatArray);

        return byteBuffer;
    }
}
