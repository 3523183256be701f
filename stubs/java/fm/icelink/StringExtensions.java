// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

import java.util.ArrayList;
import java.util.List;

/** String helpers with .NET meanings: {0}-style formats, substring(start, length). */
public final class StringExtensions {
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) if (p != null) sb.append(p);
        return sb.toString();
    }

    public static String format(String format, Object... args) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            int end = c == '{' ? format.indexOf('}', i) : -1;
            if (end > i + 1 && format.substring(i + 1, end).matches("\\d+")) {
                int n = Integer.parseInt(format.substring(i + 1, end));
                sb.append(n < args.length ? String.valueOf(args[n]) : "");
                i = end;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static int getLength(String s) {
        return s.length();
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** No separators splits at white space. */
    public static String[] split(String s, char[] separators) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            boolean sep = separators.length == 0 && Character.isWhitespace(c);
            for (char x : separators) sep |= x == c;
            if (sep) {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(s.substring(start));
        return parts.toArray(new String[0]);
    }

    public static String substring(String s, int startIndex, int length) {
        return s.substring(startIndex, startIndex + length);
    }

    public static String toLower(String s) {
        return s.toLowerCase(java.util.Locale.ROOT);
    }
}
