/**
 * Shared constant tables that implementing classes can read by bare name: two-letter language
 * codes, image resource paths, resource directory paths and level file paths, plus plain integer
 * tables. The ids and sizes tables hold nine entries each, modes holds four, and colorPairs holds
 * five rows of two integers.
 */
public interface GameResources
{
    public static final String[]     languageCodes       = { "de", "uk", "fr", "it", "es", "pg", "cz" };
    public static final int[]        modes       = { 0x2, 0x1, 0x3, 0xA };
    public static final int[]        ids         = { 11, 9, 90, 134, 137, 6, 8, 22, 13 };
    public static final int[]           sizes         = { 0x14, 0x7, 0x8, 0x70, 0x20, 0x6D, 0xC, 0xD, 0xF };
    public static final String[]                 imagePaths        = {"/background.png","/fdglogo.png","/title.png","/logo.png",
    														"/girlhead0.png","/girlhead1.png","/girlhead2.png","/girlhead3.png","/girlhead4.png",
    														"/girl0.png","/girl1.png","/girl2.png","/girl3.png","/girl4.png",
    														"/10.png","/14.png","/15.png","/nameheart.png","/heart.png","/getmore1.png","/getmore2.png" };
    public static final String[]             resourceDirs    = { "/textfield", "/flags", "/fdglogo", "/tableborder", "/hand", "/elemente", "/symbols" };
    public static final String[]     levelFiles    = { "/title.bfs", "/lose.bfs", "/win.bfs", "/ingame.bfs" };
    public static final int[][]             colorPairs          = {{1069479, 7479},
    		{10832984, 5701915},
    		{15206682, 5767189},
    		{5879106, 2251776},
    		{10501811, 3932248}};
}
