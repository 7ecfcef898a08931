package cn.ad.code;

public class RoundRectHelper {
    /**
     * The corner term is (1 - cos 45°) times the radius, about 0.293 r: the gap between a square
     * corner and the arc at its diagonal.
     */
    public static final double COS_45 = Math.cos(Math.toRadians(45));

    /**
     * Shadow 4 with radius 10 gives 6 + 2.93 = 8.93 vertically; horizontally it gives 4 + 2.93 =
     * 6.93.
     */
    public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize * 1.5f + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize * 1.5f;
    }

    public static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize;
    }
}
