/*
 * Turns workout records into a points total and a level. computeAllLevelScore adds up the 1 to 10
 * point score that computeScore gives each record, and computeUserLevel maps that sum to a level.
 */
package com.dranonex.android.common.utils;

import com.dranonex.android.common.db.BDWorkoutRecord;

import java.util.List;
import java.util.stream.Collectors;

public class WorkoutScoreUtil {

    /**
     * Levels 0, 1 and 2 cover 0-14, 15-49 and 50-99. From 100 on, each full hundred adds one
     * level, so 100 gives 3 and 250 gives 4.
     */
    public static int computeUserLevel(int allLevelScore) {
        if (allLevelScore >= 0 && allLevelScore < 15) {
            return 0;
        } else if (allLevelScore >= 15 && allLevelScore < 50) {
            return 1;
        } else if (allLevelScore >= 50 && allLevelScore < 100) {
            return 2;
        } else {
            return 2 + (allLevelScore / 100); // 100分以上每100分提升一级
        }
    }

    /**
     * An empty list sums to 0, which is level 0.
     */
    public static int computeAllLevelScore(List<BDWorkoutRecord> bdWorkoutRecords) {
        return bdWorkoutRecords.stream().map(r -> computeScore(r.getDuration(), r.getShot(), r.getForehand(), r.getBackhand(), r.getOverhand(), r.getUnderhand(),
                        r.getSmash(), r.getClear()))
                .collect(Collectors.toList()).stream()
                .mapToInt(Integer::intValue).sum();
    }

    /**
     * Each count is divided by its reference value and capped: duration and hits at 2 points, the
     * six stroke types at 1. For example, duration 3600, 225 hits, 90 forehands and the rest zero
     * give 1.0 + 1.0 + 0.5 = 2.5, which rounds to 3.
     */
    public static int computeScore(double duration, int hit, int forehand, int backhand, int overhand, int underhand, int smash, int clear) {
        // 设定系数
        double durationEx = 7200, hitEx = 150 * 3, forehandEx = 60 * 3, backhandEx = 60 * 3;
        double overhandEx = 60 * 3, underhandEx = 60 * 3, smashEx = 15 * 3, clearEx = 15 * 3;

        double maxScore = 10;

        // 计算各项得分（等比缩放）
        double durationScore = duration * 2 / durationEx;
        double hitScore = hit * 2.0 / hitEx;
        // Each int is divided by a double constant, so no integer division truncates.
        double forehandScore = forehand * 1 / forehandEx;
        double backhandScore = backhand * 1 / backhandEx;
        double overhandScore = overhand * 1 / overhandEx;
        double underhandScore = underhand * 1 / underhandEx;
        double smashScore = smash * 1 / smashEx;
        double clearScore = clear * 1/ clearEx;

        // 处理缩放超过维度上限
        durationScore = durationScore > 2 ? 2 : durationScore;
        hitScore = hitScore > 2 ? 2 : hitScore;
        forehandScore = forehandScore > 1 ? 1 : forehandScore;
        backhandScore = backhandScore > 1 ? 1 : backhandScore;
        overhandScore = overhandScore > 1 ? 1 : overhandScore;
        underhandScore = underhandScore > 1 ? 1 : underhandScore;
        smashScore = smashScore > 1 ? 1 : smashScore;
        clearScore = clearScore > 1 ? 1 : clearScore;

        // A session with no activity still scores 1, since the total is raised to at least 1
        // before rounding.
        double totalScore = 0;
        double[] weightedScores = {durationScore, hitScore, forehandScore, backhandScore, overhandScore, underhandScore, smashScore, clearScore};
        for (double score : weightedScores) {
            totalScore += score;
        }

        // 总得分不超过上限
        totalScore = totalScore > maxScore ? maxScore : totalScore;

        // 确保得分至少为1分，最高为10分
        return (int) Math.round(totalScore < 1 ? 1 : totalScore);
    }
}
