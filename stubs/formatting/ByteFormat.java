// Stand-in for the OpenVPN library's byte formatter (util.Utils.formatBytes and formatting.ByteFormat.format
// of the callers): a byte count in binary units, "512 B", "1.5 KB", "2.0 MB".
package formatting;

public class ByteFormat {
    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < 5) {
            value /= 1024;
            unit++;
        }
        return String.format("%.1f %cB", value, "KMGTPE".charAt(unit));
    }
}
