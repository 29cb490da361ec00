package res;

/**
 * Files holding the player's own background, a picked image and a picked video. Set at app start.
 */
public class BackgroundSources {
    public static String imagePath;
    public static String videoPath;
}
