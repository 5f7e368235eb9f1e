package tr.brirovex.clubpera.util;

public class Html {

    /**
     * Escapes <, > and &. Characters outside printable ASCII become numeric references, and runs
     * of spaces keep their width.
     */
    public static String escapeHtml(CharSequence text) {
        StringBuilder out = new StringBuilder();
        withinStyle(out, text, 0, text.length());
        return out.toString();
    }

    private static void withinStyle(StringBuilder out, CharSequence text,
                                    int start, int end) {
        for (int i = start; i < end; i++) {
            char c = text.charAt(i);

            if (c == '<') {
                out.append("&lt;");
            } else if (c == '>') {
                out.append("&gt;");
            } else if (c == '&') {
                out.append("&amp;");
            } else if (c >= 0xD800 && c <= 0xDFFF) {
                // An unpaired surrogate writes nothing, and the following character is handled
                // normally.
                if (c < 0xDC00 && i + 1 < end) {
                    char d = text.charAt(i + 1);
                    if (d >= 0xDC00 && d <= 0xDFFF) {
                        i++;
                        // Precedence is subtraction, then shift, then OR. High 0xD83D with low
                        // 0xDE00 gives 0x1F600, written as &#128512;.
                        int codepoint = 0x010000 | (int) c - 0xD800 << 10
                                | (int) d - 0xDC00;
                        out.append("&#").append(codepoint).append(";");
                    }
                }
            } else if (c > 0x7E || c < ' ') {
                out.append("&#").append((int) c).append(";");
            } else if (c == ' ') {
                // A run of n spaces becomes n-1 &nbsp; and one plain space. For example, three
                // spaces give "&nbsp;&nbsp; ".
                while (i + 1 < end && text.charAt(i + 1) == ' ') {
                    out.append("&nbsp;");
                    i++;
                }

                out.append(' ');
            } else {
                out.append(c);
            }
        }
    }

}
