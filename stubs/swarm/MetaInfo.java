// Stand-in for the BitTorrent swarm (not served here): a torrent's metadata read from its bencode.
package swarm;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MetaInfo {
    public static final class FileEntry {
        /** Path inside the torrent, '/'-separated, starting with the torrent's name. */
        public final String path;
        public final long length;
        public final long offset;

        FileEntry(String path, long length, long offset) {
            this.path = path;
            this.length = length;
            this.offset = offset;
        }
    }

    public final byte[] bytes;
    public final String infoHash;
    public final String name;
    public final int pieceLength;
    public final byte[][] pieceHashes;
    public final List<FileEntry> files = new ArrayList<>();
    public final long totalSize;
    public final boolean multiFile;
    public final List<String> trackers = new ArrayList<>();
    public final List<String> webSeeds = new ArrayList<>();
    public final String comment;
    public final String createdBy;
    /** Seconds since the epoch, 0 when absent. */
    public final long creationDate;
    public final boolean isPrivate;

    @SuppressWarnings("unchecked")
    public static MetaInfo parse(byte[] bytes) {
        try {
            return new MetaInfo(bytes);
        } catch (ClassCastException | NullPointerException e) {
            throw new IllegalArgumentException("not a torrent file", e);
        }
    }

    @SuppressWarnings("unchecked")
    private MetaInfo(byte[] bytes) {
        this.bytes = bytes;
        Bencode.Result r = Bencode.decodeWithInfo(bytes);
        if (!(r.value instanceof Map) || r.rawInfo == null) throw new IllegalArgumentException("not a torrent file");
        Map<String, Object> root = (Map<String, Object>) r.value;
        Map<String, Object> info = (Map<String, Object>) root.get("info");
        infoHash = hex(sha1(r.rawInfo));
        name = str(info.get("name"));
        pieceLength = ((Long) info.get("piece length")).intValue();
        // Only the version 1 layout is read (pieces plus length or files), so a torrent carrying
        // only a version 2 file tree has no pieces here and ends up rejected as not a torrent
        // file.
        byte[] pieces = (byte[]) info.get("pieces");
        if (pieceLength <= 0 || pieces.length % 20 != 0) throw new IllegalArgumentException("not a torrent file");
        pieceHashes = new byte[pieces.length / 20][];
        for (int i = 0; i < pieceHashes.length; i++) {
            pieceHashes[i] = new byte[20];
            System.arraycopy(pieces, i * 20, pieceHashes[i], 0, 20);
        }
        long offset = 0;
        List<Object> list = (List<Object>) info.get("files");
        multiFile = list != null;
        if (list == null) {
            long len = (Long) info.get("length");
            files.add(new FileEntry(name, len, 0));
            offset = len;
        } else {
            for (Object o : list) {
                Map<String, Object> f = (Map<String, Object>) o;
                StringBuilder path = new StringBuilder(name);
                for (Object part : (List<Object>) f.get("path")) path.append('/').append(str(part));
                long len = (Long) f.get("length");
                files.add(new FileEntry(path.toString(), len, offset));
                offset += len;
            }
        }
        totalSize = offset;
        if ((totalSize + pieceLength - 1) / pieceLength != pieceHashes.length) throw new IllegalArgumentException("not a torrent file");
        List<Object> tiers = (List<Object>) root.get("announce-list");
        if (tiers != null) {
            // Tiers are flattened into one list in their given order, so the grouping of trackers
            // into tiers is not kept.
            for (Object tier : tiers) for (Object url : (List<Object>) tier) trackers.add(str(url));
        } else if (root.get("announce") != null) {
            trackers.add(str(root.get("announce")));
        }
        Object seeds = root.get("url-list");
        if (seeds instanceof byte[]) webSeeds.add(str(seeds));
        else if (seeds != null) for (Object url : (List<Object>) seeds) webSeeds.add(str(url));
        comment = root.get("comment") == null ? null : str(root.get("comment"));
        createdBy = root.get("created by") == null ? null : str(root.get("created by"));
        creationDate = root.get("creation date") == null ? 0 : (Long) root.get("creation date");
        isPrivate = info.get("private") != null && (Long) info.get("private") == 1;
    }

    public int pieceSize(int index) {
        return (int) Math.min(pieceLength, totalSize - (long) index * pieceLength);
    }

    static String str(Object o) {
        return new String((byte[]) o, StandardCharsets.UTF_8);
    }

    static byte[] sha1(byte[] data) {
        return sha1(data, 0, data.length);
    }

    static byte[] sha1(byte[] data, int off, int len) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(data, off, len);
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }
}
