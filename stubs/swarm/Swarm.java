// Stand-in for the BitTorrent swarm (not served here): the seed folder named by -Dbelvodor.seeds plays the peers.
package swarm;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class Swarm {
    static final ScheduledExecutorService SCHEDULER = Executors.newScheduledThreadPool(2, r -> {
        Thread t = new Thread(r, "swarm");
        t.setDaemon(true);
        return t;
    });

    private Swarm() {
    }

    /** The seed folder (-Dbelvodor.seeds), or null. */
    public static File seedFolder() {
        String path = System.getProperty("belvodor.seeds");
        return path == null || path.isEmpty() ? null : new File(path);
    }

    /** Milliseconds between two pieces of one transfer (-Dbelvodor.swarm.pieceMillis, default 200). */
    public static long pieceMillis() {
        return Math.max(1, Long.getLong("belvodor.swarm.pieceMillis", 200));
    }

    /** The seed whose .torrent has this info hash and whose content is in the seed folder, or null. */
    public static MetaInfo findSeed(String infoHash) {
        File folder = seedFolder();
        File[] list = folder == null ? null : folder.listFiles((d, n) -> n.endsWith(".torrent"));
        if (list == null) return null;
        for (File f : list) {
            try {
                MetaInfo m = MetaInfo.parse(Files.readAllBytes(f.toPath()));
                // A seed counts once a file or folder with the torrent's name exists beside the
                // .torrent; its content is never checked against the piece hashes or sizes.
                if (m.infoHash.equalsIgnoreCase(infoHash) && new File(folder, m.name).exists()) return m;
            } catch (IOException | IllegalArgumentException ignored) {
            }
        }
        return null;
    }

    /** The info hash (40 hex digits, lower case) of a magnet's btih, hex or base32; null if it has none. */
    public static String infoHashOfMagnet(String magnet) {
        String v = param(magnet, "xt");
        // Only the first xt parameter is examined, so a magnet whose btih sits in a later xt gives
        // null here.
        if (v == null || !v.toLowerCase(Locale.ROOT).startsWith("urn:btih:")) return null;
        String h = v.substring(9);
        if (h.length() == 40 && h.matches("[0-9a-fA-F]+")) return h.toLowerCase(Locale.ROOT);
        if (h.length() != 32) return null;
        byte[] out = new byte[20];
        long buffer = 0;
        int bits = 0, n = 0;
        for (char c : h.toUpperCase(Locale.ROOT).toCharArray()) {
            int val = c >= 'A' && c <= 'Z' ? c - 'A' : c >= '2' && c <= '7' ? c - '2' + 26 : -1;
            if (val < 0) return null;
            buffer = (buffer << 5) | val;
            bits += 5;
            if (bits >= 8) {
                out[n++] = (byte) (buffer >> (bits - 8));
                bits -= 8;
            }
        }
        return MetaInfo.hex(out);
    }

    /** The magnet's first value of a parameter (such as dn), decoded, or null. */
    public static String param(String magnet, String key) {
        int q = magnet.indexOf('?');
        if (q < 0) return null;
        for (String part : magnet.substring(q + 1).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).equalsIgnoreCase(key)) {
                return URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
