// Stand-in for the Google Mobile Ads AdSize under the name AlbumImagesActivity uses (one class with AdSize).
package unnamed;

public class AdMobSize extends AdSize {
    public static final AdMobSize BANNER = new AdMobSize(320, 50);

    public AdMobSize(int width, int height) {
        super(width, height);
    }
}
