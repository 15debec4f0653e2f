/*
 * Holds one sample of ten floats: a timestamp followed by three rotation-rate, three acceleration
 * and three magnetic values. Records convert to and from the Data byte container. The layout is
 * always ten little-endian floats (40 bytes) per record, in constructor order. The array and list
 * serialisers write that layout, and dataToArray, createFrom and asData read or write it.
 * toSensorFloatArray flattens records into a plain float array without the magnetic values. The
 * static demo instances and the test methods exercise these round trips, either in memory or
 * through a file.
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

public class HuaweiActivityData {
    /**
     * Floats per record: the timestamp plus nine sensor values. dataToArray and createFrom split
     * the decoded float stream by this count.
     */
    private final static int SIZE = 10;
    /**
     * Sensor values per record, not counting the timestamp. The serialisers add one to it for the
     * timestamp, giving 10 floats or 40 bytes per record.
     */
    private static final int SENSOR_SIZE = 9;
    /**
     * Rotation and acceleration only, the first six sensor values. toSensorFloatArray uses it as
     * the per-record stride.
     */
    private static final int SENSOR_SIZE_WITHOUT_MAG = 6;

    /**
     * A shared, mutable public instance, so changing one of its fields changes every list entry
     * that refers to it.
     */
    public static HuaweiActivityData zero = new HuaweiActivityData(
            0.0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0.0f
    );
    /**
     * Each field holds its position in the serial layout (timestamp 0 through magnetic Z 9), so a
     * field written or read in the wrong order shows up in a round trip.
     */
    public static HuaweiActivityData demo = new HuaweiActivityData(
            0.0f, 1.0f, 2.0f, 3.0f, 4.0f, 5.0f, 6.0f, 7.0f, 8.0f, 9.0f
    );
    /**
     * demoList holds five entries alternating demo and zero, starting and ending with demo.
     */
    public static List<HuaweiActivityData> demoList = new ArrayList<>();
    public static List<HuaweiActivityData> demoList300 = new ArrayList<>();
    static {
        demoList.add(demo);
        demoList.add(zero);
        demoList.add(demo);
        demoList.add(zero);
        demoList.add(demo);

        // Even indices get demo and odd ones get zero, giving 150 references to each of the same
        // two objects rather than 300 distinct records.
        for (int i = 0;i < 300; i++) {
            if (i % 2 == 0) {
                demoList300.add(demo);
            } else {
                demoList300.add(zero);
            }
        }
    }
    public float timestamp;
    public float rotationRateX;
    public float rotationRateY;
    public float rotationRateZ;
    public float userAccelerationX;
    public float userAccelerationY;
    public float userAccelerationZ;
    public float userMagneticX;
    public float userMagneticY;
    public float userMagneticZ;
    /**
     * The parameter order is the serial order used by floatValues, the serialisers and the array
     * constructor.
     */
    public HuaweiActivityData(  float timestamp,
                                float rotationRateX,
                                float rotationRateY,
                                float rotationRateZ,
                                float userAccelerationX,
                                float userAccelerationY,
                                float userAccelerationZ,
                                float userMagneticX,
                                float userMagneticY,
                                float userMagneticZ) {
        this.timestamp = timestamp;
        this.rotationRateX = rotationRateX;
        this.rotationRateY = rotationRateY;
        this.rotationRateZ = rotationRateZ;
        this.userAccelerationX = userAccelerationX;
        this.userAccelerationY = userAccelerationY;
        this.userAccelerationZ = userAccelerationZ;
        this.userMagneticX = userMagneticX;
        this.userMagneticY = userMagneticY;
        this.userMagneticZ = userMagneticZ;
    }

    /**
     * Reads ten consecutive floats starting at index, so index + 9 must be a valid position in
     * values or an ArrayIndexOutOfBoundsException is thrown.
     */
    public HuaweiActivityData(float[] values, int index) {
        this(
                values[index],
                values[index+1],
                values[index+2],
                values[index+3],
                values[index+4],
                values[index+5],
                values[index+6],
                values[index+7],
                values[index+8],
                values[index+9]
        );
    }

    /**
     * Allocates 40 bytes per record and writes each record's ten floats little-endian in
     * constructor order. For example, five records take 200 bytes. A null element throws
     * NullPointerException when its first field is read.
     */
    public static Data arraysToData(HuaweiActivityData[] datas) {
        ByteBuffer buffer = ByteBuffer.allocate((SENSOR_SIZE+1) * 4 * datas.length).order(ByteOrder.LITTLE_ENDIAN);
        for (HuaweiActivityData data : datas) {
            buffer.putFloat(data.timestamp);
            buffer.putFloat(data.rotationRateX);
            buffer.putFloat(data.rotationRateY);
            buffer.putFloat(data.rotationRateZ);
            buffer.putFloat(data.userAccelerationX);
            buffer.putFloat(data.userAccelerationY);
            buffer.putFloat(data.userAccelerationZ);
            buffer.putFloat(data.userMagneticX);
            buffer.putFloat(data.userMagneticY);
            buffer.putFloat(data.userMagneticZ);
        }
        return new Data(buffer);
    }

    /**
     * Returns null unless the decoded content is exactly ten floats, i.e. one record as produced
     * by asData.
     */
    public static HuaweiActivityData createFrom(Data data) {
        float[] values = Data.byteBufferToFloatArray(data.content);
        return values.length == SIZE ? new HuaweiActivityData(values, 0) : null;
    }

    /**
     * The array size is values.length / 10, rounded down. For example, 25 floats give 2 records:
     * offsets 0 and 10 are read, and at offset 20 the guard fails because 30 > 25, so the last 5
     * floats are dropped. Empty content gives an empty array.
     */
    public static HuaweiActivityData[] dataToArray(Data data) {
        float[] values = Data.byteBufferToFloatArray(data.content);
        HuaweiActivityData[] datas = new HuaweiActivityData[values.length / (SIZE)];
        int index = 0;
        int data_index = 0;

        while (index < values.length) {
            // Skips a trailing partial record so the array constructor never reads past the end.
            if (index + SIZE <= values.length) {
                datas[data_index++] = new HuaweiActivityData(values, index);
            }
            index += SIZE;
        }
        return datas;
    }

    /**
     * Produces the same byte layout as arraysToData, so output from either method reads back with
     * dataToArray.
     */
    public static Data listToData(List<HuaweiActivityData> datas) {
        ByteBuffer buffer = ByteBuffer.allocate((SENSOR_SIZE+1) * 4 * datas.size()).order(ByteOrder.LITTLE_ENDIAN);
        for (HuaweiActivityData data : datas) {
            buffer.putFloat(data.timestamp);
            buffer.putFloat(data.rotationRateX);
            buffer.putFloat(data.rotationRateY);
            buffer.putFloat(data.rotationRateZ);
            buffer.putFloat(data.userAccelerationX);
            buffer.putFloat(data.userAccelerationY);
            buffer.putFloat(data.userAccelerationZ);
            buffer.putFloat(data.userMagneticX);
            buffer.putFloat(data.userMagneticY);
            buffer.putFloat(data.userMagneticZ);
        }
        return new Data(buffer);
    }

    /**
     * Packs six floats per record (rotation X/Y/Z, then acceleration X/Y/Z) with the timestamp and
     * magnetic values dropped. Record i starts at offset 6 * i, so two records yield 12 floats
     * with the second at offsets 6 to 11.
     */
    public static float[] toSensorFloatArray(HuaweiActivityData[] datas) {
        float[] floatArray = new float[(SENSOR_SIZE_WITHOUT_MAG * datas.length)];
        for (int i = 0; i < datas.length; i++) {
            System.arraycopy(datas[i].sensorValuesWithoutMag(), 0, floatArray, i * SENSOR_SIZE_WITHOUT_MAG, SENSOR_SIZE_WITHOUT_MAG);
        }
        return floatArray;
    }

    /**
     * Prints the equals result for each stage of two round trips. The first serialises the demo
     * record alone and then a five-record array in memory. The second writes that array to
     * test.had in the app's files directory and reads it back. A missing file is only printed, and
     * any other IOException is rethrown unchecked.
     */
    public static void test(Context context) {
        HuaweiActivityData data1 = HuaweiActivityData.demo;
        HuaweiActivityData data2 = createFrom(data1.asData());
        System.out.println("demo compare demo1 " + data1.equals(data2));
        HuaweiActivityData[] datas = new HuaweiActivityData[] {
                data1, zero, data1, zero, data1
        };
        Data data3 = arraysToData(datas);
        HuaweiActivityData[] datas2 = dataToArray(data3);
        System.out.println("demo compare demo1 " + datas[0].equals(datas2[0]));
        System.out.println("demo compare demo1 " + datas[1].equals(datas2[1]));
        System.out.println("demo compare demo1 " + datas[2].equals(datas2[2]));
        System.out.println("demo compare demo1 " + datas[3].equals(datas2[3]));
        System.out.println("demo compare demo1 " + datas[4].equals(datas2[4]));

        try {
            File file = new File(context.getFilesDir(), "test.had");
            FileOutputStream fos = new FileOutputStream(file);
            data3.writeTo(fos);
            // The stream is closed before the file is reopened for reading the same bytes back.
            fos.close();
            Data data4 = Data.readFrom(new FileInputStream(file));
            HuaweiActivityData[] dataArray2 = dataToArray(data4);
            System.out.println("demo compare dataArray2 " + dataArray2[0].equals(datas2[0]));
            System.out.println("demo compare dataArray2 " + dataArray2[1].equals(datas2[1]));
            System.out.println("demo compare dataArray2 " + dataArray2[2].equals(datas2[2]));
            System.out.println("demo compare dataArray2 " + dataArray2[3].equals(datas2[3]));
            System.out.println("demo compare dataArray2 " + dataArray2[4].equals(datas2[4]));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Runs the same write-and-reread round trip for ActivityData records loaded from a bundled
     * asset. A copy is written under the external cache directory. The comparisons index records 0
     * to 4, so the asset must decode to at least five records.
     */
    public static void test1(Context context) {
        InputStream fis2;
        try {
            fis2 = context.getAssets().open("F954FC8A__1718433170022__CN__S8_45mm__right__right__2024_06_15_14_32_50.ad");
            Data data2 = Data.readFrom(fis2);
            ActivityData[] ads2 = ActivityData.dataToArray(data2);

            for (ActivityData ad : ads2) {
                System.out.println(Arrays.toString(ad.sensorValues()));
            }
            File file = new File(context.getExternalCacheDir(), "F954FC8A__1718433170022__CN__S8_45mm__right__right__2024_06_15_14_32_50.ad");
            FileOutputStream fos2 = new FileOutputStream(file);
            System.out.println("file path" + file.getAbsolutePath());
            Data data3 = ActivityData.arraysToData(ads2);
            data3.writeTo(fos2);
            fos2.close();
            Data data4 = Data.readFrom(new FileInputStream(file));
            ActivityData[] dataArray2 = ActivityData.dataToArray(data4);
            System.out.println("demo compare test1 " + dataArray2[0].equals(ads2[0]));
            System.out.println("demo compare test1 " + dataArray2[1].equals(ads2[1]));
            System.out.println("demo compare test1 " + dataArray2[2].equals(ads2[2]));
            System.out.println("demo compare test1 " + dataArray2[3].equals(ads2[3]));
            System.out.println("demo compare test1 " + dataArray2[4].equals(ads2[4]));

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new array in constructor order, so new HuaweiActivityData(floatValues(), 0)
     * rebuilds an equal record.
     */
    public float[] floatValues() {
        return new float[]{
                timestamp,rotationRateX,rotationRateY,rotationRateZ,
                userAccelerationX,userAccelerationY,userAccelerationZ,
                userMagneticX,userMagneticY,userMagneticZ
        };
    }

    /**
     * Hands the same ten-float layout to ActivityData's array constructor at offset 0.
     */
    public ActivityData asActivityData() {
        return new ActivityData(floatValues(), 0);
    }

    /**
     * Wraps a single record's ten floats; createFrom reverses this.
     */
    public Data asData() {
        return Data.wrap(floatValues());
    }

    /**
     * The nine sensor values in serial order, without the timestamp.
     */
    public float[] sensorValues() {
        return new float[]{rotationRateX,rotationRateY,rotationRateZ,
                userAccelerationX,userAccelerationY,userAccelerationZ,
                userMagneticX,userMagneticY,userMagneticZ
        };
    }

    public float[] sensorValuesWithoutMag() {
        return new float[]{rotationRateX,rotationRateY,rotationRateZ,userAccelerationX,userAccelerationY,userAccelerationZ};
    }

    /**
     * Returns the squared magnitude with no square root, so callers compare it against squared
     * limits. For example, acceleration (3, 4, 0) gives 25. The sum is computed in float and then
     * widened to double.
     */
    public double getAcceleration() {
        return userAccelerationX * userAccelerationX + userAccelerationY * userAccelerationY + userAccelerationZ * userAccelerationZ;
    }

    /**
     * Counts how many of the three acceleration axes are at least 6.88, giving 0 to 3. Negative
     * values never count: (7, 6.88, -10) gives 2.
     */
    public int getMaxAccNumbersBigger8() {
        int c = 0;
        if (userAccelerationX >= 6.88) {
            c += 1;
        }
        if (userAccelerationY >= 6.88) {
            c += 1;
        }
        if (userAccelerationZ >= 6.88) {
            c += 1;
        }
        return c;
    }

    public String toUserAccelerationString() {
        return Arrays.toString(new float[]{userAccelerationX, userAccelerationY, userAccelerationZ});
    }

    /**
     * True only when all ten fields match under Float.compare. NaN therefore equals NaN, while 0.0
     * and -0.0 differ. This agrees with hashCode, because boxed Float equality uses the same rule.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        HuaweiActivityData data = (HuaweiActivityData) obj;

        return Float.compare(data.timestamp, timestamp) != 0 ||
                Float.compare(data.rotationRateX, rotationRateX) != 0 ||
                Float.compare(data.rotationRateY, rotationRateY) != 0 ||
                Float.compare(data.rotationRateZ, rotationRateZ) != 0 ||
                Float.compare(data.userAccelerationX, userAccelerationX) != 0 ||
                Float.compare(data.userAccelerationY, userAccelerationY) != 0 ||
                Float.compare(data.userAccelerationZ, userAccelerationZ) != 0 ||
                Float.compare(data.userMagneticX, userMagneticX) != 0 ||
                Float.compare(data.userMagneticY, userMagneticY) != 0 ||
                Float.compare(data.userMagneticZ, userMagneticZ) != 0 ? false : true;
    }

    /**
     * Hashes the same ten fields equals compares, boxing each float in field order.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                timestamp, rotationRateX, rotationRateY, rotationRateZ,
                userAccelerationX, userAccelerationY, userAccelerationZ,
                userMagneticX, userMagneticY, userMagneticZ
        );
    }

    /**
     * Prints the ten values in serial order, timestamp first.
     */
    @Override
    public String toString() {
        return "HuaweiActivityData " + Arrays.toString(floatValues());
    }

}
