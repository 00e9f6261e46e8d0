// Stand-in for the Google Mobile Ads AdSize: a banner's width and height in dp.
package unnamed;

public class AdSize {
    public static final AdSize BANNER_SIZE_2 = new AdSize(320, 100);
    public static final AdSize BANNER_SIZE_3 = new AdSize(300, 250);
    public static final AdSize BANNER_SIZE_4 = new AdSize(468, 60);
    public static final AdSize DEFAULT_BANNER_SIZE = new AdSize(320, 50);
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
