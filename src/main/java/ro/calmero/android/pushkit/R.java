package ro.calmero.android.pushkit;

public final class R {
  private R() {
  }
}
