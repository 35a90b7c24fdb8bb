/*
 * Supplies an h1.c_2 value on demand by calling d() on the owner each time invoke runs; nothing is
 * cached. The six type branches all make the same call, and any type outside 0 to 4 falls to the
 * default branch, which does the same, so type never affects the result.
 */
package app.bookmark;

import androidx.activity.k_2;

import pd.a_2;

public final class DefaultExtrasProvider extends qd.h_2 implements a_2 {
    public final int type;
    public final k_2 owner;

    public DefaultExtrasProvider(k_2 owner, int type) {
        super(0);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                h1.c_2 extras;
                extras = this.owner.d();
                return extras;
            case 1:
                h1.c_2 extras2;
                extras2 = this.owner.d();
                return extras2;
            case 2:
                h1.c_2 extras3;
                extras3 = this.owner.d();
                return extras3;
            case 3:
                h1.c_2 extras4;
                extras4 = this.owner.d();
                return extras4;
            case 4:
                h1.c_2 extras5;
                extras5 = this.owner.d();
                return extras5;
            default:
                h1.c_2 extras6;
                extras6 = this.owner.d();
                return extras6;
        }
    }
}
