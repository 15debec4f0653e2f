/*
 * Detects and counts badminton swings from a stream of six-channel sensor frames that arrive one
 * at a time through addData. Frames collect in dataBuffer until it holds a window plus a padding
 * on each side. Three overlapping windows are then scored by three HitDetector instances. The best
 * window above the threshold is classed as forehand or backhand and as overhead or underhand, and
 * fast shots are also tested for a smash or a high clear. Counters, speeds and the rally tally are
 * public fields read by callers. reset() clears them and is the only place that assigns
 * speedStatistics, so it has to run before the first counted swing.
 */
package com.dranonex.badmintonai.ai;

import android.content.Context;
import android.util.Log;

import com.dranonex.HuaweiActivityData;
import com.dranonex.SpeedStatistics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class BdActivityRecognizer {
    /**
     * Window geometry picked by device type in the constructor. A type other than the three XShot
     * codes leaves models empty, so construction throws at the first model access.
     */
    public WindowConfig config;
    public final HitDetector hitDetectorA;
    public final HitDetector hitDetectorC;
    public final HitDetector hitDetectorB;
    public final PositionClassifier positionClassifier;
    public final SmashClassifier smashClassifier;
    /**
     * Raw frames still waiting to be slid past. At evaluation time this holds exactly windowLength
     * frames, because each evaluation removes windowSize of them.
     */
    public final ArrayList dataBuffer;
    public ArrayList previousWindow;
    /**
     * Frames needed before an evaluation: the window plus padding on both sides. The Oppo and Wear
     * OS configs give 25 + 2×10 = 45 and Huawei gives 130 + 2×50 = 230.
     */
    public final int windowLength;
    /**
     * Indexed by the winning window number 0, 1 or 2, so that window's speed, peak index and
     * large-acceleration count can be read after it is chosen.
     */
    public final HitDetector[] hitDetectors;
    public int swingCount;    //击球总数
    public int smashCount;    //杀球数
    public int highClearCount;     //高远球
    public int maxRallyCount;      //峰值
    public int maxSpeed;    //最大速度
    public int lastSpeed;    //最新速度
    public final int DEFAULT_SPEED = 7;    //最低速度
    public SpeedStatistics speedStatistics;
    public int forehandCount;    //正手
    public int backhandCount;     //反手
    public int overheadCount;  //上手
    public int underhandCount;   //下手
    public long lastSwingTime = 0;
    public int rallyCount;       //前后相邻2次击球总时长对应的次数，小于特定时长则累加，否则重置为1

    public int frameCount;

    /**
     * Frame count at the last accepted hit, and which of the three windows won it. Together they
     * spot the same swing being seen again after the buffer slides.
     */
    public int lastSwingFrame = -1;
    public int lastSwingType = 0;

    public BdActivityRecognizer(int type, Context context, boolean isLeft) {
        rallyCount = 0;
        frameCount = 0;
        this.lastSwingFrame = -1;
        this.lastSwingType = 0;

        Log.d("b", "BDActivityRecognizer init isLeft " + isLeft);
        // Each detector gets a model bundle of its own, so each has a separate interpreter. Both
        // classifiers use the position and smash models from the first bundle.
        XShot models[] = new XShot[3];

        if (type == XShot.Huawei) {
            config = WindowConfig.huaweiConfig;
            models[0] = new HuaweiXShot(isLeft, context);
            models[1] = new HuaweiXShot(isLeft, context);
            models[2] = new HuaweiXShot(isLeft, context);
        } else if (type == XShot.Oppo) {
            config = WindowConfig.oppoConfig;
            models[0] = new OppoXShot(isLeft, context);
            models[1] = new OppoXShot(isLeft, context);
            models[2] = new OppoXShot(isLeft, context);

        } else if (type == XShot.WearOS) {
            config = WindowConfig.wearOsConfig;
            models[0] = new ShotRecorder(isLeft, context);
            models[1] = new ShotRecorder(isLeft, context);
            models[2] = new ShotRecorder(isLeft, context);
        }

        hitDetectorA = new HitDetector(config, models[0].hitModel);
        hitDetectorB = new HitDetector(config, models[1].hitModel);
        hitDetectorC = new HitDetector(config, models[2].hitModel);

        hitDetectors = new HitDetector[]{hitDetectorA, hitDetectorB, hitDetectorC};

        positionClassifier = new PositionClassifier(config, models[0].positionModel);
        smashClassifier = new SmashClassifier(config, models[0].smashModel);

        this.dataBuffer = new ArrayList();

        // Starts as windowSize zero frames, the same size it has after each slide.
        this.previousWindow = new ArrayList();
        for (int i = 0; i < config.windowSize; i++) {
            previousWindow.add(HuaweiActivityData.zero);
        }
        this.windowLength = config.windowSize + config.padding * 2;

        Log.d("b", "BDActivityRecognizer init end");

    }

    public void addData(HuaweiActivityData data) {

        this.dataBuffer.add(data);
        frameCount++; // 0,1,2,…………
        // Nothing is evaluated until the buffer is full. With the Oppo config the call that brings
        // it to 45 frames runs the detectors, and the next run comes 25 frames later, after the
        // slide at the end.
        if (this.dataBuffer.size() < this.windowLength) return;

        // The windows start at 0, padding and 2×padding, and each spans windowSize frames. For
        // Oppo that gives [0,25], [10,35] and [20,45], so the last window ends exactly at
        // windowLength.
        int[][] windowList = new int[3][];

        //start,end
        windowList[0] = new int[]{0, config.windowSize};
        windowList[1] = new int[]{config.padding, config.windowSize + config.padding};
        windowList[2] = new int[]{config.padding * 2, config.windowSize + config.padding * 2};

        Log.d("b", "******** ******** ******** ******** ******** ******** ******** ******** ******** ******** ");

        ArrayList A = new ArrayList(dataBuffer.subList(windowList[0][0], windowList[0][1]));
        ArrayList B = new ArrayList(dataBuffer.subList(windowList[1][0], windowList[1][1]));
        ArrayList C = new ArrayList(dataBuffer.subList(windowList[2][0], windowList[2][1]));

        hitDetectorA.detect(A);
        hitDetectorB.detect(B);
        hitDetectorC.detect(C);

        float hitScoreA = hitDetectorA.hitScore;
        float hitScoreB = hitDetectorB.hitScore;
        float hitScoreC = hitDetectorC.hitScore;
        float hitThreshold = config.hitThreshold;

        // Absolute frame index of the first buffered frame, used only in the log. The second Oppo
        // evaluation, at frameCount 70, gives 70 - 45 = 25.
        int swingIdx = frameCount - windowLength;

        String logSummary = swingIdx + ", [" + (swingIdx + windowList[0][0]) + "-" + (swingIdx + windowList[0][1]) + "]: " + hitScoreA +
                ", [" + (swingIdx + windowList[1][0]) + "-" + (swingIdx + windowList[1][1]) + "]: " + hitScoreB +
                ", [" + (swingIdx + windowList[2][0]) + "-" + (swingIdx + windowList[2][1]) + "]: " + hitScoreC;

        Log.d("b", "******** result " + logSummary);

        // A hit is taken as soon as any one window beats the threshold, whatever the other two
        // scored.
        if (hitScoreA > hitThreshold || hitScoreB > hitThreshold || hitScoreC > hitThreshold) {
            int result;
            // Picks the highest-scoring window, and on a tie the later window wins: B beats A when
            // they are equal, and C overrides whenever it equals the maximum. Scores of 0.90, 0.95
            // and 0.95 pick window 2.
            if (hitScoreB >= hitScoreA && hitScoreB >= hitScoreC) {
                result = 1;
            } else {
                result = 0;
            }

            if (hitScoreC >= hitScoreA && hitScoreC >= hitScoreB) {
                result = 2;
            }

            //发现连续挥拍，频繁触发
            if (lastSwingFrame == frameCount - config.windowSize && lastSwingType == 2 && result == 0) {
                // Reached when the previous evaluation, exactly windowSize frames ago, picked
                // window C and this one picks window A. After the slide the two overlap: for Oppo
                // the old [20,45] is now [-5,20] against A's [0,25]. The swing is therefore not
                // counted again; only the frame and type are updated.
                System.out.println("***挥拍多算一次");
                lastSwingType = result;
                lastSwingFrame = frameCount;
            } else {

                lastSwingType = result;
                lastSwingFrame = frameCount;

                // Uses the detector's raw peak-based speed. Only values above 9 count as a swing
                // and feed the classifiers, the speed figures and the rally tally.
                int shotSpeed = hitDetectors[result].speed;
                if (shotSpeed > 9) {
                    swingCount++;

                    //for calc speed, acc count
                    int[] positionsSlice = windowList[result];
                    // If the chosen bounds fall outside the buffer, the buffer is emptied and zero
                    // frames are added to previousWindow. The method then returns before the slide
                    // at the end.
                    if (positionsSlice[0] < 0 || positionsSlice[1] < 0 || (positionsSlice[0] >= dataBuffer.size() && positionsSlice[1] >= dataBuffer.size()))  //失败这
                    {
                        for (int i = 0; i < config.windowSize; i++) {
                            previousWindow.add(HuaweiActivityData.zero);
                        }
                        dataBuffer.clear();

                        return;
                    }

                    List subList = dataBuffer.subList(positionsSlice[0], positionsSlice[1]);

                    // The position model takes one input and writes one 1×4 output at key 0. Its
                    // variable tensors are reset after the run so no state carries into the next
                    // one.
                    Object[] positionInputs = new Object[1];
                    float[] positionInput = HuaweiActivityData.toSensorFloatArray((HuaweiActivityData[]) subList.toArray(new HuaweiActivityData[0]));
                    positionClassifier.inputBuffer.loadArray(positionInput);
                    positionInputs[0] = positionClassifier.inputBuffer.getBuffer();
                    HashMap<Integer, Object> positionOutputMap = new HashMap<>();
                    float[][] positionOutputs = new float[1][4];
                    positionOutputMap.put(0, positionOutputs);
                    positionClassifier.interpreter.runForMultipleInputsOutputs(positionInputs, positionOutputMap);
                    Log.d("e", Arrays.toString(positionOutputs[0]));
                    positionClassifier.interpreter.resetVariableTensors();
                    positionClassifier.sideScore0 = positionOutputs[0][0];
                    positionClassifier.sideScore1 = positionOutputs[0][1];
                    positionClassifier.sideScore2 = positionOutputs[0][2];
                    positionClassifier.sideScore3 = positionOutputs[0][3];
                    Log.d("e", "挥拍 正手上手 正手下手  反手上手  反手下手" + Arrays.toString(positionOutputs[0]));

                    // 0:正手上手 1:正手下手 2:反手上手 3:反手下手
                    float[] sideScores = {positionClassifier.sideScore0, positionClassifier.sideScore1, positionClassifier.sideScore2, positionClassifier.sideScore3};
                    // Sorting a copy puts the largest score at index 3. The class is then found by
                    // comparing that value for equality with each field.
                    Arrays.sort(sideScores);
                    float maxSideScore = sideScores[3];

                    // Classes 0 and 1 count as forehand, classes 2 and 3 as backhand.
                    if (maxSideScore == positionClassifier.sideScore0 || maxSideScore == positionClassifier.sideScore1)
                        forehandCount++;
                    else backhandCount++;

                    // Classes 0 and 2 count as overhead and weigh each large-acceleration sample
                    // more than underhand does. A speed of 20 with 4 such samples gives 20 + 31.2
                    // = 51 before DistanceScaler.scaleDistance, against 20 + 25.2 = 45 for
                    // underhand.
                    if (maxSideScore == positionClassifier.sideScore2 || maxSideScore == positionClassifier.sideScore0) {
                        overheadCount++;
                        shotSpeed = (int) DistanceScaler.scaleDistance((int) (shotSpeed + hitDetectors[result].totalBigAccCount * 7.8d));
                    } else {
                        underhandCount++;
                        shotSpeed = (int) DistanceScaler.scaleDistance((int) (shotSpeed + hitDetectors[result].totalBigAccCount * 6.3d));
                    }

                    if (shotSpeed >= 54)   //杀球阈值
                    {
                        // Re-centres the window on the acceleration peak: diff shifts the window
                        // so that peakIndex lands at windowSize/2. For Oppo window 1 [10,35] with
                        // peakIndex 20, diff is 12 - 20 = -8 and the window becomes [18,43].
                        int peakIndex = hitDetectors[result].peakIndex;
                        int diff = config.windowSize / 2 - peakIndex;

                        int smashStart = windowList[result][0] - diff;
                        int smashEnd = windowList[result][1] - diff;

                        // Shifts past either end are pinned to the buffer edge while keeping
                        // windowSize frames. A start of -10 becomes [0,25], and an end of 53
                        // becomes [20,45].
                        if (smashStart < 0) {
                            smashStart = 0;
                            smashEnd = config.windowSize;
                        }

                        if (smashEnd > dataBuffer.size()) {
                            smashEnd = dataBuffer.size();
                            smashStart = smashEnd - config.windowSize;
                        }


                        List smashSlice = dataBuffer.subList(smashStart, smashEnd);

                        Object[] smashInputs = new Object[1];
                        float[] smashInput = HuaweiActivityData.toSensorFloatArray((HuaweiActivityData[]) smashSlice.toArray(new HuaweiActivityData[0]));
                        smashClassifier.inputBuffer.loadArray(smashInput);
                        smashInputs[0] = smashClassifier.inputBuffer.getBuffer();
                        HashMap<Integer, Object> smashOutputMap = new HashMap<>();
                        float[][] smashOutputs = new float[1][3];
                        smashOutputMap.put(0, smashOutputs);
                        smashClassifier.interpreter.runForMultipleInputsOutputs(smashInputs, smashOutputMap);
                        Log.d("d", Arrays.toString(smashOutputs[0]));
                        smashClassifier.interpreter.resetVariableTensors();
                        smashClassifier.outputScore0 = smashOutputs[0][0];
                        smashClassifier.outputScore1 = smashOutputs[0][1];
                        smashClassifier.outputScore2 = smashOutputs[0][2];
                        Log.d("d", "挥拍杀球 " + smashClassifier.outputScore0 + "  " + smashClassifier.outputScore1 + "  " + smashClassifier.outputScore2);

                        // Class 2 strictly highest counts a smash, and class 1 strictly highest
                        // counts a high clear. Class 0 highest, or a tie at the top, counts
                        // neither.
                        if (smashClassifier.outputScore2 > smashClassifier.outputScore1 && smashClassifier.outputScore2 > smashClassifier.outputScore0) {
                            smashCount++;
                        }

                        //高远球
                        if (smashClassifier.outputScore1 > smashClassifier.outputScore2 && smashClassifier.outputScore1 > smashClassifier.outputScore0) {
                            highClearCount++;
                        }
                    }


                    if (shotSpeed > maxSpeed)
                        maxSpeed = shotSpeed;

                    if (shotSpeed < 0)
                        maxSpeed = shotSpeed;

                    // Only lastSpeed is floored at DEFAULT_SPEED; maxSpeed takes the computed
                    // value. The statistics also take the computed value, capped at 299.
                    lastSpeed = shotSpeed;
                    if (lastSpeed < DEFAULT_SPEED) {
                        lastSpeed = DEFAULT_SPEED;
                    }

                    //统计区间
                    if (shotSpeed >= 300)
                        speedStatistics.addSpeed(299);
                    else speedStatistics.addSpeed(shotSpeed);

                    // Wall-clock gap to the previous counted swing. Under 3200 ms extends the
                    // rally; otherwise a new rally starts at 1. After reset lastSwingTime is 0, so
                    // the first swing starts a rally at 1.
                    long ms = System.currentTimeMillis();
                    long sinceLastSwing = ms - this.lastSwingTime;

                    if (sinceLastSwing < 3200)   //间隔小于3200ms算同一回合
                    {
                        rallyCount += 1;
                    } else rallyCount = 1;

                    // maxRallyCount keeps the highest rallyCount seen.
                    if (rallyCount > maxRallyCount)
                        maxRallyCount = rallyCount;

                    lastSwingTime = ms;

                }


                // Logged for every accepted hit, including those at or below the speed cutoff. For
                // those, shotSpeed is still the raw detector value.
                Log.d("b", "***挥拍 " + swingCount + "正手：" + forehandCount + "反手：" + backhandCount + "上手：" + overheadCount + "下手：" + underhandCount
                        + ", 杀球：" + smashCount + ", 高远球：" + highClearCount + " speed " + shotSpeed + " fixspeed " + maxRallyCount);
            }

        }

        // Slides the buffer forward by windowSize. The oldest frames move into previousWindow and
        // are removed, leaving windowLength - windowSize frames (20 for Oppo), so the next
        // evaluation comes windowSize frames later.
        previousWindow.clear();

        if (dataBuffer.size() >= config.windowSize) {
            previousWindow.addAll(dataBuffer.subList(0, config.windowSize));
            dataBuffer.subList(0, config.windowSize).clear();

        } else {
            // With fewer than windowSize frames left, previousWindow is filled with zero frames
            // and the buffer is emptied instead.
            for (int i = 0; i < config.windowSize; i++) {
                previousWindow.add(HuaweiActivityData.zero);
            }
            dataBuffer.clear();

        }
    }

    /**
     * Clears every counter, the detector and classifier outputs and both buffers. It also resets
     * the interpreters' variable tensors and assigns a fresh zero SpeedStatistics.
     */
    public void reset() {
        this.swingCount = 0;
        smashCount = 0;
        highClearCount = 0;
        maxRallyCount = 0;
        maxSpeed = 0;
        lastSpeed = 0;
        speedStatistics = SpeedStatistics.Companion.getZero();
        forehandCount = 0;
        backhandCount = 0;
        overheadCount = 0;
        underhandCount = 0;
        lastSwingTime = 0;
        rallyCount = 0;

        hitDetectorA.speed = 0;
        hitDetectorA.peakSpeed = 0.0f;
        hitDetectorA.peakIndex = 0;
        hitDetectorA.hitScore = 0.0f;
        hitDetectorA.interpreter.resetVariableTensors();

        hitDetectorB.speed = 0;
        hitDetectorB.peakSpeed = 0.0f;
        hitDetectorB.peakIndex = 0;
        hitDetectorB.hitScore = 0.0f;
        hitDetectorB.interpreter.resetVariableTensors();

        hitDetectorC.speed = 0;
        hitDetectorC.peakSpeed = 0.0f;
        hitDetectorC.peakIndex = 0;
        hitDetectorC.hitScore = 0.0f;
        hitDetectorC.interpreter.resetVariableTensors();

        smashClassifier.interpreter.resetVariableTensors();
        smashClassifier.outputScore0 = 0.0f;
        smashClassifier.outputScore1 = 0.0f;
        smashClassifier.outputScore2 = 0.0f;

        positionClassifier.sideScore0 = 0.0f;
        positionClassifier.sideScore1 = 0.0f;
        positionClassifier.sideScore2 = 0.0f;
        positionClassifier.sideScore3 = 0.0f;

        dataBuffer.clear();

        previousWindow = new ArrayList();
        for (int i = 0; i < config.windowSize; i++) {
            previousWindow.add(HuaweiActivityData.zero);
        }

        frameCount = 0;

        lastSwingFrame = 0;

        lastSwingType = 0;

    }
}
