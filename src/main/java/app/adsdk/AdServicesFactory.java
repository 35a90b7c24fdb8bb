package app.adsdk;

import rd.d_2;

/**
 * The implementation is chosen from od.a_2.a. A null version takes the same branch as 34 and
 * above.
 */
public class AdServicesFactory extends nd.b_2 {

  @Override
  public final d_2 b() {
    Integer sdkVersion = od.a_2.a;
    // Only a known SDK version below 34 gets the fallback implementation
    return sdkVersion == null || sdkVersion.intValue() >= 34
        ? new sd.a_2()
        : new rd.b_2();
  }
}
