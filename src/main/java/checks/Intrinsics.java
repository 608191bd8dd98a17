/*
 * Forwards each check to kotlin.jvm.internal.Intrinsics and swaps the arguments into Kotlin's
 * value-then-name order. The checks throw when the value is null and name it in the message.
 * throwUninitializedProperty always throws.
 */
package checks;

/**
 * Kotlin's null checks with the name first and the value second, as the app's classes pass them.
 */
public final class Intrinsics {
    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedProperty(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
