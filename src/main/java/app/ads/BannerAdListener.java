package app.ads;

import app.util.AppLogger;

import v4.k_2;

public final class BannerAdListener extends v4.b_2 {
    public final String placement;

    public BannerAdListener(String str) {
        this.placement = str;
    }

    @Override
    public final void a() {}

    /**
     * Each load failure is logged and also passed to ob.e_2 as a RuntimeException carrying the
     * placement, such as "onAdFailedToLoad-home-adError:{code:3, message:...}".
     */
    @Override // v4.b_2
    public final void b(k_2 adError) {
        String str = "{code:" + adError.b + ", message:" + adError.c + "}";
        boolean devMode = DevMode.isDevMode;
        AppLogger.logWarn("onAdFailedToLoad:" + str);
        ob.e_2.a().b(new RuntimeException("onAdFailedToLoad-" + placement + "-adError:" + str));
    }

    @Override
    public final void c() {}

    @Override
    public final void d() {}

    @Override
    public final void e() {}

    @Override
    public final void w() {}
}
