package pl.talratia.history;

public final class BuildConfig {
    public static final String APPLICATION_ID = "pl.talratia.history";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 9;
    public static final String VERSION_NAME = "1.31";
}
