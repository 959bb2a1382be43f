package net.velsadex.i7app;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "net.velsadex.i7app";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 17;
    public static final String VERSION_NAME = "1.0.17";
    public static final String API_BASE_URL = "https://api.example/service.svc/rest/api/escaner_mob/";
}
