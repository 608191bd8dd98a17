/*
 * Thin forwards to the JDK and to Kotlin; isBlank is true for an empty or all-whitespace string.
 */
package text;

public final class StringsKt {
    /** Whether the whole string matches the regular expression. */
    public static boolean matches(String str, String regex) {
        return str.matches(regex);
    }

    public static boolean isBlank(String str) {
        return kotlin.text.StringsKt.isBlank(str);
    }
}
