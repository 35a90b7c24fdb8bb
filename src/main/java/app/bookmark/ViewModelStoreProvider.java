/*
 * Supplies one of two objects from the owner on each invoke, chosen by type. The first is
 * owner.k(), checked non-null under the name defaultViewModelProviderFactory. The second is
 * owner.f(), checked under the name viewModelStore. Nothing is cached, so each call goes back to
 * the owner.
 */
package app.bookmark;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.k_2;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.y0_2;

import pd.a_2;

public final class ViewModelStoreProvider extends qd.h_2 implements a_2 {
    public final int type;
    public final k_2 owner;

    /**
     * Type is fixed at construction, so a given instance always returns the same kind of object.
     */
    public ViewModelStoreProvider(k_2 owner, int type) {
        super(0);
        this.type = type;
        this.owner = owner;
    }

    // Even types up to 10 supply the default factory, the others the view model store
    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                y0_2 defaultViewModelProviderFactory;
                defaultViewModelProviderFactory = this.owner.k();
                // checkNotNullExpressionValue throws a NullPointerException naming the expression
                // if k() returned null, so callers never receive null from this branch.
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 1:
                a1_2 viewModelStore;
                viewModelStore = this.owner.f();
                // The same guard for the store: a null result from f() fails here rather than
                // later at the caller.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            case 2:
                y0_2 defaultViewModelProviderFactory2;
                defaultViewModelProviderFactory2 = this.owner.k();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory2;
            case 3:
                a1_2 viewModelStore2;
                viewModelStore2 = this.owner.f();
                Intrinsics.checkNotNullExpressionValue(viewModelStore2, "viewModelStore");
                return viewModelStore2;
            case 4:
                y0_2 defaultViewModelProviderFactory3;
                defaultViewModelProviderFactory3 = this.owner.k();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory3, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory3;
            case 5:
                a1_2 viewModelStore3;
                viewModelStore3 = this.owner.f();
                Intrinsics.checkNotNullExpressionValue(viewModelStore3, "viewModelStore");
                return viewModelStore3;
            case 6:
                y0_2 defaultViewModelProviderFactory4;
                defaultViewModelProviderFactory4 = this.owner.k();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory4, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory4;
            case 7:
                a1_2 viewModelStore4;
                viewModelStore4 = this.owner.f();
                Intrinsics.checkNotNullExpressionValue(viewModelStore4, "viewModelStore");
                return viewModelStore4;
            case 8:
                y0_2 defaultViewModelProviderFactory5;
                defaultViewModelProviderFactory5 = this.owner.k();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory5, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory5;
            case 9:
                a1_2 viewModelStore5;
                viewModelStore5 = this.owner.f();
                Intrinsics.checkNotNullExpressionValue(viewModelStore5, "viewModelStore");
                return viewModelStore5;
            case 10:
                y0_2 defaultViewModelProviderFactory6;
                defaultViewModelProviderFactory6 = this.owner.k();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory6, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory6;
            // The default branch covers type 11, every type above it and every negative type, so
            // all of them get the store. An even type such as 12 therefore gets the store, not the
            // factory. Traced cases: type 4 reaches case 4 and returns k(), type 7 reaches case 7
            // and returns f(), and types 12 and -2 both fall here and return f().
            default:
                a1_2 viewModelStore6;
                viewModelStore6 = this.owner.f();
                Intrinsics.checkNotNullExpressionValue(viewModelStore6, "viewModelStore");
                return viewModelStore6;
        }
    }
}
