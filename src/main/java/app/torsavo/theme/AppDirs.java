package app.torsavo.theme;

/**
 * Folders of the app's own files. Set at app start; each exists and ends with a separator.
 */
public final class AppDirs {
    public static String avatarDir;
}
