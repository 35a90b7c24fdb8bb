/*
 * Holds two shared static constants: a ValueHolder wrapping null and a j0_2 built with 0.
 */
package app.constants;

import com.google.android.gms.internal.ads.j0_2;

public final class AppConstants {

  public static final ValueHolder EMPTY_INSTANCE = new ValueHolder((Object) null);
  public static final j0_2 DEFAULT_OPTIONS = new j0_2(0);
}
