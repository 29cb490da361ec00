package com.galnono.ad;

/**
 * Probability settings for one ad type and entrance pair. A weight of -1 or a null priority means
 * unset, and the stored value is kept. Probabilities are kept within [0, 1] when increased.
 */
public class AdProbInfo {

    public static final float PROB_LOW = 0.0f;
    public static final float PROB_HEIGH = 0.5f;
    public static final float PROB_MEDIUM = 0.3f;
    public static final float PROB_EVER = 1f;
    public static final float PROB_INC = 0.1f;

    public int mAdType;
    public int mEntranceType;
    public float mProbInit;

    // every increase will add the probability value
    public float mProbInc;

    // weight for ads composition: show one ad based on all selected adtype's weight
    public float mWeight = -1;

    // priority for ads composition
    public String mPriority = null;

    public AdProbInfo(int adType, int entranceType, float probInit, float probInc) {
        this(adType, entranceType, probInit, probInc, -1);
    }

    public AdProbInfo(int adType, int entranceType, float probInit, float probInc, float weight) {
        this(adType, entranceType, probInit, probInc, weight, null);
    }

    public AdProbInfo(int adType, int entranceType, float probInit, float probInc, float weight, String priority) {
        this.mAdType = adType;
        this.mEntranceType = entranceType;
        this.mProbInit = probInit;
        this.mProbInc = probInc;
        this.mWeight = weight;
        this.mPriority = priority;
    }

}
