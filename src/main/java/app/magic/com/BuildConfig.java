package app.magic.com;

public final class BuildConfig {
   public static final String APPLICATION_ID = "com.Example_Stream_Tv.app";
   public static final String BUILD_TYPE = "release";
   public static final boolean DEBUG = Boolean.parseBoolean("false");
   public static final int VERSION_CODE = 6;
   public static final String VERSION_NAME = "1.0.6";
}
