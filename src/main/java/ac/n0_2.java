package ac;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin null-check helpers as the recovered code calls them: the message comes first and the
 * checked value second. Each member hands on to kotlin.jvm.internal.Intrinsics.
 */
public final class n0_2 {
    private n0_2() {
    }

    /** checkNotNullParameter */
    public static void L(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue */
    public static void I(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** throwUninitializedPropertyAccessException */
    public static void n0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** areEqual */
    public static boolean e(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** ResultKt.throwOnFailure */
    public static void m0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** CollectionsKt.throwIndexOverflow */
    public static void l0() {
        CollectionsKt.throwIndexOverflow();
    }
}
