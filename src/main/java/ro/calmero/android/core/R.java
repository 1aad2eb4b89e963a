package ro.calmero.android.core;

public final class R {
    private R() {
    }
}
