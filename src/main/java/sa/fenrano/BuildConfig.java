package sa.fenrano;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cloudtech.fanniapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 139;
  public static final String VERSION_NAME = "3.14.0";
  public static final String HOST = System.getProperty("fenrano.host", "https://production-api.service.example/");
  public static final String FIREBASE_DB = System.getProperty("fenrano.firebase_db", "https://realtime-db.service.example/");
  public static final String FIREBASE_DB_REQUESTS_REF = "requests";
  public static final String INVOICE_HOST = System.getProperty("fenrano.invoice_host", "https://production-api.app.example/");
  public static final String PAYMENTS_HOST = System.getProperty("fenrano.payments_host", "https://production-api.payments.example/");
}
