package ralvotra.in.co.com;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
