/*
 * Reduces accelerometer and gyroscope streams to one averaged 3-axis sample per interval of about
 * 0.04 s, using static state shared by the whole process. Each sensor has its own sum, count, last
 * emit time and average, and neither method touches the other's fields. A call returns true when
 * the average array holds a value to consume, either a fresh mean or the sample itself after a
 * reset, and false while the sample only joins the running sum. Timestamps arrive in milliseconds
 * and are compared in seconds.
 */
package vdr;

public class SensorSampleAverager {
    public static final double ratio = 0.1;

    /**
     * Reseeding replaces these average arrays with a copy of the sample, while a completed bin
     * writes into the existing array, so a reference a caller keeps stays current only until the
     * next reseed.
     */
    public static float[] gyroAverage = new float[]{0.0F, 0.0F, 0.0F};
    public static float[] accAverage = new float[]{0.0F, 0.0F, 0.0F};
    public static float[] gyroSum = new float[]{0.0F, 0.0F, 0.0F};
    public static float[] accSum = new float[]{0.0F, 0.0F, 0.0F};

    public static double interval = 0.04D;
    public static int gyroCount = 0;
    public static int accCount = 0;
    public static double lastGyroTime = 0.0D;
    public static double lastAccTime = 0.0D;
    /**
     * Gaps above these, in seconds and in either direction, discard the running bin and reseed.
     */
    public static double gyroMaxGap = 1.0D;
    public static double accMaxGap = 1.0D;

    public SensorSampleAverager() {
    }

    // Accumulates samples within one interval; returns false while a sample is only
    // accumulated and true once accAverage holds a new value.
    public static boolean addAccSample(float[] accSample, long elapsedTime) {
        double elapsedTimeSeconds = (double) elapsedTime / 1000.0D;
        // lastAccTime starts at 0, so the first call seeds; a timestamp under 1 ms leaves it below
        // 0.001 and the next call seeds again.
        if (lastAccTime < 0.001D) {
            lastAccTime = elapsedTimeSeconds;
            accAverage = accSample.clone();
            accSum[0] = 0.0F;
            accSum[1] = 0.0F;
            accSum[2] = 0.0F;
            accCount = 0;
            return true;
        } else if (Math.abs(elapsedTimeSeconds - lastAccTime) > accMaxGap) {
            lastAccTime = elapsedTimeSeconds;
            accAverage = accSample.clone();
            accSum[0] = 0.0F;
            accSum[1] = 0.0F;
            accSum[2] = 0.0F;
            accCount = 0;
            return true;
        } else if (elapsedTimeSeconds - lastAccTime < interval * 0.9D) {
            accSum[0] = accSum[0] + accSample[0];
            accSum[1] = accSum[1] + accSample[1];
            accSum[2] = accSum[2] + accSample[2];
            ++accCount;
            return false;
        } else if (elapsedTimeSeconds - lastAccTime >= interval * 0.9D && elapsedTimeSeconds - lastAccTime <= interval * 2.0D) {
            accSum[0] = accSum[0] + accSample[0];
            accSum[1] = accSum[1] + accSample[1];
            accSum[2] = accSum[2] + accSample[2];
            accAverage[0] = accSum[0] / (float) (accCount + 1);
            accAverage[1] = accSum[1] / (float) (accCount + 1);
            accAverage[2] = accSum[2] / (float) (accCount + 1);
            accSum[0] = 0.0F;
            accSum[1] = 0.0F;
            accSum[2] = 0.0F;
            accCount = 0;
            lastAccTime = elapsedTimeSeconds;
            return true;
        } else {
            // Gaps over 2 × interval (0.08 s) but within accMaxGap drop the partial sum and
            // restart from this sample.
            accAverage = accSample.clone();
            lastAccTime = elapsedTimeSeconds;
            accSum[0] = 0.0F;
            accSum[1] = 0.0F;
            accSum[2] = 0.0F;
            accCount = 0;
            return true;
        }
    }

    // Same as addAccSample, for gyroscope samples.
    public static boolean addGyroSample(float[] gyroSample, long elapsedTime) {
        // Mirrors addAccSample step for step on the gyro fields, with gyroMaxGap in place of
        // accMaxGap.
        double elapsedTimeSeconds = (double) elapsedTime / 1000.0D;
        if (lastGyroTime < 0.001D) {
            lastGyroTime = elapsedTimeSeconds;
            gyroAverage = gyroSample.clone();
            gyroSum[0] = 0.0F;
            gyroSum[1] = 0.0F;
            gyroSum[2] = 0.0F;
            gyroCount = 0;
            return true;
        } else if (Math.abs(elapsedTimeSeconds - lastGyroTime) > gyroMaxGap) {
            lastGyroTime = elapsedTimeSeconds;
            gyroAverage = gyroSample.clone();
            gyroSum[0] = 0.0F;
            gyroSum[1] = 0.0F;
            gyroSum[2] = 0.0F;
            gyroCount = 0;
            return true;
        } else if (elapsedTimeSeconds - lastGyroTime < interval * 0.9D) {
            gyroSum[0] = gyroSum[0] + gyroSample[0];
            gyroSum[1] = gyroSum[1] + gyroSample[1];
            gyroSum[2] = gyroSum[2] + gyroSample[2];
            ++gyroCount;
            return false;
        } else if (elapsedTimeSeconds - lastGyroTime >= interval * 0.9D && elapsedTimeSeconds - lastGyroTime <= interval * 2.0D) {
            gyroSum[0] = gyroSum[0] + gyroSample[0];
            gyroSum[1] = gyroSum[1] + gyroSample[1];
            gyroSum[2] = gyroSum[2] + gyroSample[2];
            gyroAverage[0] = gyroSum[0] / (float) (gyroCount + 1);
            gyroAverage[1] = gyroSum[1] / (float) (gyroCount + 1);
            gyroAverage[2] = gyroSum[2] / (float) (gyroCount + 1);
            gyroSum[0] = 0.0F;
            gyroSum[1] = 0.0F;
            gyroSum[2] = 0.0F;
            gyroCount = 0;
            lastGyroTime = elapsedTimeSeconds;
            return true;
        } else {
            gyroAverage = gyroSample.clone();
            lastGyroTime = elapsedTimeSeconds;
            gyroSum[0] = 0.0F;
            gyroSum[1] = 0.0F;
            gyroSum[2] = 0.0F;
            gyroCount = 0;
            return true;
        }
    }
}
