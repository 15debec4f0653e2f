/*
 * Holds one motion sample of a timestamp plus three rotation rates and three user-acceleration
 * values, and converts samples to and from Data as packed little-endian floats. Each sample is a
 * 28-byte record of seven floats in field order, so a list or array becomes one contiguous buffer
 * and dataToArray splits it back into whole records. The test methods round-trip samples through
 * Data in memory, write them to an app file and read them back, printing per-record equality.
 */
package com.dranonex;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ActivityData {
    /**
     * The declaration order here is the wire layout used by floatValues, listToData and
     * arraysToData, so reordering fields changes the file format.
     */
    public float timestamp;          // 时间戳
    public float rotationRateX;      // 旋转速率X
    public float rotationRateY;      // 旋转速率Y
    public float rotationRateZ;      // 旋转速率Z
    public float userAccelerationX;  // 用户加速度X
    public float userAccelerationY;  // 用户加速度Y
    public float userAccelerationZ;  // 用户加速度Z


    /**
     * Shared static instances; demoList stores these same two objects, so changing a field of demo
     * changes three of its five entries.
     */
    public static ActivityData zero = new ActivityData(0, 0, 0, 0, 0, 0, 0);
    public static ActivityData demo = new ActivityData(0, 5, 5, 5, 10, 10, 10);
    public static List<ActivityData> demoList = new ArrayList<>();

    static {
        demoList.add(demo);
        demoList.add(zero);
        demoList.add(demo);
        demoList.add(zero);
        demoList.add(demo);
    }

    /**
     * Floats per serialized record: the timestamp plus six sensor values, 28 bytes.
     */
    private static final int SIZE = 7;
    /**
     * Floats per record once the timestamp is dropped, as produced by sensorValues.
     */
    private static final int SENSOR_SIZE = 6;

    public ActivityData(float timestamp, float rotationRateX, float rotationRateY, float rotationRateZ, float userAccelerationX, float userAccelerationY, float userAccelerationZ) {
        this.timestamp = timestamp;
        this.rotationRateX = rotationRateX;
        this.rotationRateY = rotationRateY;
        this.rotationRateZ = rotationRateZ;
        this.userAccelerationX = userAccelerationX;
        this.userAccelerationY = userAccelerationY;
        this.userAccelerationZ = userAccelerationZ;
    }

    /**
     * Reads seven consecutive floats starting at index, so the array must hold at least index + 7
     * values or an ArrayIndexOutOfBoundsException is thrown.
     */
    public ActivityData(float[] array,int index) {
        this(array[index + 0],
                array[index + 1],
                array[index + 2],
                array[index + 3],
                array[index + 4],
                array[index + 5],
                array[index + 6]

        );
    }

    public float[] floatValues(){
        return new float[]{
                timestamp,
                rotationRateX,
                rotationRateY,
                rotationRateZ,
                userAccelerationX,
                userAccelerationY,
                userAccelerationZ
        };
    }

    /**
     * Same order as floatValues minus the timestamp, giving the six values that toSensorFloatArray
     * packs.
     */
    public float[] sensorValues(){
        return new float[]{
                rotationRateX,
                rotationRateY,
                rotationRateZ,
                userAccelerationX,
                userAccelerationY,
                userAccelerationZ
        };
    }

    /**
     * Accepts only a buffer of exactly seven floats and returns null for any other length, e.g. a
     * 56-byte two-record buffer yields null rather than its first record.
     */
    public static ActivityData createFrom(Data data) {
        float[] array = Data.byteBufferToFloatArray(data.content);
        if (array.length != SIZE){
            return null;
        }
        return new ActivityData(array,0);
    }

    public static Data listToData(List<ActivityData> values) {
        // Capacity is records times 7 floats times 4 bytes, e.g. 5 records give 140 bytes; the
        // puts leave the position at the end, which is fine because readers and writers of Data
        // rewind first.
        ByteBuffer buffer = ByteBuffer.allocate(values.size() * SIZE * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (ActivityData value : values) {
            buffer.putFloat(value.timestamp);
            buffer.putFloat(value.rotationRateX);
            buffer.putFloat(value.rotationRateY);
            buffer.putFloat(value.rotationRateZ);
            buffer.putFloat(value.userAccelerationX);
            buffer.putFloat(value.userAccelerationY);
            buffer.putFloat(value.userAccelerationZ);
        }
        return new Data(buffer);
    }

    /**
     * Same packing as listToData but for an array; both must keep the field order of floatValues.
     */
    public static Data arraysToData(ActivityData []values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length * SIZE * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (ActivityData value : values) {
            buffer.putFloat(value.timestamp);
            buffer.putFloat(value.rotationRateX);
            buffer.putFloat(value.rotationRateY);
            buffer.putFloat(value.rotationRateZ);
            buffer.putFloat(value.userAccelerationX);
            buffer.putFloat(value.userAccelerationY);
            buffer.putFloat(value.userAccelerationZ);
        }
        return new Data(buffer);
    }

    public static ActivityData[] dataToArray(Data data) {
        float[] array = Data.byteBufferToFloatArray(data.content);
        // Only whole records are decoded: 30 floats give a 4-element array, and the loop stops at
        // i = 28 because 35 exceeds 30, dropping the last two floats.
        ActivityData[] values = new ActivityData[array.length / SIZE];
        int index = 0;
        for (int i = 0; i < array.length;) {
            int next = i + SIZE;
            if( next <= array.length){
                values[index++] = new ActivityData(array,i);
                i = next;
            }else {
                break;
            }
        }

        return values;
    }


    /**
     * Reads a sample asset, writes it to the external cache directory and reads it back, then
     * compares the first five records, so the asset must decode to at least five records.
     */
    public static void test1(Context context) {
        //todo 第一步 读取 assets 中 .ad文件  反序列化成对象数组 ActivityData
        try {
            // The asset name is reused for the copy, so each run overwrites the same cache file.
            InputStream inputStream = context.getAssets().open("F954FC8A__1718433170022__CN__S8_45mm__right__right__2024_06_15_14_32_50.ad");
            Data data = Data.readFrom(inputStream);
            ActivityData[]values = dataToArray(data);
            for (ActivityData activityData:values){
                System.out.println(Arrays.toString(activityData.sensorValues()));
            }

            //todo 第二步将对象数组保存到文件中
            File file = new File(context.getExternalCacheDir(),"F954FC8A__1718433170022__CN__S8_45mm__right__right__2024_06_15_14_32_50.ad");
            FileOutputStream outputStream = new FileOutputStream(file);
            System.out.println("file path" + file.getAbsolutePath());
            Data writeData = arraysToData(values);
            writeData.writeTo(outputStream);
            outputStream.close();

            //todo 第三步 读取文件 转化为 对象数组
            FileInputStream inputStream2 = new FileInputStream(file);
            Data data2 = Data.readFrom(inputStream2);
            ActivityData[] dataArray2 = ActivityData.dataToArray(data2);
            //todo 第四步 对比对象数组
            System.out.println("demo compare test1 " + (dataArray2[0].equals(values[0])));
            System.out.println("demo compare test1 " + (dataArray2[1].equals(values[1])));
            System.out.println("demo compare test1 " + (dataArray2[2].equals(values[2])));
            System.out.println("demo compare test1 " + (dataArray2[3].equals(values[3])));
            System.out.println("demo compare test1 " + (dataArray2[4].equals(values[4])));

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Round-trips demo alone, then the five-element array demo, zero, demo, zero, demo, first in
     * memory and then through test.had in the app files directory.
     */
    public static void test(Context context) {
        //todo 第一步 定义对象demo ,序列化当为 Data
        Data demoData = demo.asData();
        //todo  第二步 反序列化Data 为 对象
        ActivityData demo1 = ActivityData.createFrom(demoData);
        //todo 第三步 对比对象
        System.out.println("demo compare demo1 " + (demo.equals(demo1)));
        //todo 第一步 定义对象数组dataArray ,序列化当为 Data,dataArray是一个 对象数组
        ActivityData[] dataArray = new ActivityData[]{demo, zero, demo, zero, demo};
        Data dataArrayData = ActivityData.arraysToData(dataArray);
        //todo  第二步 反序列化Data 为 对象数组 ,名为dataArray2
        ActivityData[] dataArray2 = ActivityData.dataToArray(dataArrayData);
        //todo 第三步 对比数组 数组是否相等
        System.out.println("demo compare demo1 " + (dataArray2[0].equals(dataArray[0])));
        System.out.println("demo compare demo1 " + (dataArray2[1].equals(dataArray[1])));
        System.out.println("demo compare demo1 " + (dataArray2[2].equals(dataArray[2])));
        System.out.println("demo compare demo1 " + (dataArray2[3].equals(dataArray[3])));
        System.out.println("demo compare demo1 " + (dataArray2[4].equals(dataArray[4])));

        //todo 第一步 将 数据写入到file
        File file = new File(context.getFilesDir(), "test.had");
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            dataArrayData.writeTo(outputStream);
            outputStream.close();
            //todo 第二步 读取file中数据 为Data类型
            FileInputStream inputStream = new FileInputStream(file);
            Data data3 = Data.readFrom(inputStream);
            //todo 第三步 Data 转为对象数组
            ActivityData[] dataArray3 = dataToArray(data3);
            System.out.println("demo compare dataArray2 " + (dataArray3[0].equals(dataArray2[0])));
            System.out.println("demo compare dataArray2 " + (dataArray3[1].equals(dataArray2[1])));
            System.out.println("demo compare dataArray2 " + (dataArray3[2].equals(dataArray2[2])));
            System.out.println("demo compare dataArray2 " + (dataArray3[3].equals(dataArray2[3])));
            System.out.println("demo compare dataArray2 " + (dataArray3[4].equals(dataArray2[4])));

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Keeps the timestamp and rotation rates and negates only the three acceleration components.
     */
    public ActivityData reverse() {
        return new ActivityData(timestamp,
                rotationRateX,
                rotationRateY,
                rotationRateZ,
                -userAccelerationX,
                -userAccelerationY,
                -userAccelerationZ);
    }

    /**
     * Returns the squared magnitude without a square root, computed in float and widened to
     * double: acceleration (3, 4, 0) gives 25, not 5.
     */
    public double getAcceleration() {
        return (userAccelerationX * userAccelerationX) + (userAccelerationY * userAccelerationY) + (userAccelerationZ * userAccelerationZ);
    }

    public String toUserAccelerationString() {
        float[] values = new float[]{
                userAccelerationX,
                userAccelerationY,
                userAccelerationZ
        };
        return Arrays.toString(values);
    }

    /**
     * Packs six values per sample with no timestamps: two samples give 12 floats, the second
     * starting at offset 6.
     */
    public static float[] toSensorFloatArray(ActivityData[] list) {
        float arr[] = new float[list.length * SENSOR_SIZE];
        for (int i = 0; i < list.length; ++i) {
            System.arraycopy(list[i].sensorValues() , 0, arr, i * SENSOR_SIZE, SENSOR_SIZE);
        }
        return arr;
    }


    /**
     * Produces a 28-byte Data that createFrom decodes back to an equal sample.
     */
    public Data asData() {
        return Data.wrap(this.floatValues());
    }

    @Override
    public String toString() {
        return "ActivityData "  + Arrays.toString(this.floatValues());
    }

    @Override
    public int hashCode() {
        // Hashes the boxed Float values, which agree with the bitwise comparison used in equals.
        return Objects.hash(timestamp, rotationRateX, rotationRateY, rotationRateZ, userAccelerationX, userAccelerationY, userAccelerationZ);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ActivityData that = (ActivityData) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so equality is
        // by exact bit pattern rather than by ==.
        return Float.compare(that.timestamp, timestamp) == 0 && Float.compare(that.rotationRateX, rotationRateX) == 0 && Float.compare(that.rotationRateY, rotationRateY) == 0 && Float.compare(that.rotationRateZ, rotationRateZ) == 0 && Float.compare(that.userAccelerationX, userAccelerationX) == 0 && Float.compare(that.userAccelerationY, userAccelerationY) == 0 && Float.compare(that.userAccelerationZ, userAccelerationZ) == 0;
    }
}
