/*
 * Immutable set of summary statistics: median, min, p10, count, average, p90 and max. It has
 * value-based equals, hashCode and toString. Besides the plain constructor and the all-zero one, a
 * presence-mask constructor builds a record in which every absent field falls back to zero.
 */
package app.telemetry.model;

import kotlinx.serialization.Serializable;

import util.StringUtils;

@Serializable
public final class StatisticRecord {

    public static final StatisticMerger Companion = StatisticMerger.INSTANCE;

    /**
     * Median and avg are doubles and the other measures are floats, so equals and hashCode compare
     * and hash each field at its own width.
     */
    public final double median;
    public final float min;
    public final float p10;
    public final int count;
    public final double avg;
    public final float p90;
    public final float max;

    public StatisticRecord(final double median, final float min, final float p10, final int count, final double avg, final float p90, final float max) {
        this.median = median;
        this.min = min;
        this.p10 = p10;
        this.count = count;
        this.avg = avg;
        this.p90 = p90;
        this.max = max;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StatisticRecord)) {
            return false;
        } else {
            StatisticRecord other2 = (StatisticRecord) other;
            // Double.compare and Float.compare make NaN equal to NaN and make 0.0 unequal to -0.0,
            // which matches the bit patterns that hashCode uses.
            return Double.compare(this.median, other2.median) == 0 && Float.compare(this.min, other2.min) == 0 && Float.compare(this.p10, other2.p10) == 0 && this.count == other2.count && Double.compare(this.avg, other2.avg) == 0 && Float.compare(this.p90, other2.p90) == 0 && Float.compare(this.max, other2.max) == 0;
        }
    }

    @Override
    public final int hashCode() {
        // Each double folds its 64-bit pattern by XORing the high and low halves; for example,
        // median 1.0 has bits 0x3FF0000000000000, which gives 0x3FF00000.
        long bits = Double.doubleToLongBits(this.median);
        int hash = StringUtils.hashFloat(StringUtils.hashFloat(((int) (bits ^ (bits >>> 32))) * 31, this.min, 31), this.p10, 31);
        // Fields enter in declaration order with a factor of 31 between steps, and the raw float
        // bits of max are added last without a further multiply.
        int withCount = (this.count + hash) * 31;
        long avgBits = Double.doubleToLongBits(this.avg);
        int withP90 = StringUtils.hashFloat((((int) ((avgBits >>> 32) ^ avgBits)) + withCount) * 31, this.p90, 31);
        return Float.floatToIntBits(this.max) + withP90;
    }

    @Override
    public final String toString() {
        double d = this.median;
        float f = this.min;
        float f2 = this.p10;
        int i = this.count;
        double d2 = this.avg;
        float f3 = this.p90;
        float f4 = this.max;
        // Fields are listed in declaration order, e.g. StatisticRecord(median=2.5, min=1.0,
        // p10=1.2, count=4, avg=2.6, p90=3.9, max=4.0).
        StringBuilder sb = new StringBuilder("StatisticRecord(median=");
        sb.append(d);
        sb.append(", min=");
        sb.append(f);
        sb.append(", p10=");
        sb.append(f2);
        sb.append(", count=");
        sb.append(i);
        sb.append(", avg=");
        sb.append(d2);
        sb.append(", p90=");
        sb.append(f3);
        sb.append(", max=");
        sb.append(f4);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Each bit of seen1 marks a field that is present; fields without their bit default to zero.
     **/
    public StatisticRecord(final int seen1, final double median, final float min, final float p10, final int count, final double avg, final float p90, final float max) {
        // For example, seen1 = 9 (bits 1 and 8) keeps median and count and zeroes the other five
        // fields; bits above 64 are never checked.
        if ((seen1 & 1) == 0) {
            this.median = 0.0;
        } else {
            this.median = median;
        }
        if ((seen1 & 2) == 0) {
            this.min = 0.0f;
        } else {
            this.min = min;
        }
        if ((seen1 & 4) == 0) {
            this.p10 = 0.0f;
        } else {
            this.p10 = p10;
        }
        if ((seen1 & 8) == 0) {
            this.count = 0;
        } else {
            this.count = count;
        }
        if ((seen1 & 16) == 0) {
            this.avg = 0.0;
        } else {
            this.avg = avg;
        }
        if ((seen1 & 32) == 0) {
            this.p90 = 0.0f;
        } else {
            this.p90 = p90;
        }
        if ((seen1 & 64) == 0) {
            this.max = 0.0f;
        } else {
            this.max = max;
        }
    }

    public StatisticRecord() {
        // Gives the same result as a mask of 0: every field is zero.
        this(0.0, 0.0f, 0.0f, 0, 0.0, 0.0f, 0.0f);
    }
}
