package hkac.andsys.apps.randompicks;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
