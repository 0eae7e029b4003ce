// Stand-in for the BitTorrent swarm (not served here): makes a .torrent (bencode, SHA-1 per piece) from a file or folder.
package swarm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.IntConsumer;

public final class TorrentBuilder {
    private TorrentBuilder() {
    }

    /**
     * @param pieceLength 0 picks one (16 KiB up to 4 MiB, about 1000 pieces)
     * @param skipHidden  leave out files and folders whose names start with '.'
     * @param progress    told 0..100 as pieces are hashed; may be null
     */
    public static byte[] build(File source, int pieceLength, List<String> trackers, List<String> webSeeds,
                               String comment, String createdBy, boolean isPrivate, boolean skipHidden,
                               IntConsumer progress) throws IOException {
        if (!source.exists()) throw new IOException("no such file: " + source);
        List<File> files = new ArrayList<>();
        collect(source, skipHidden, files);
        long total = 0;
        for (File f : files) total += f.length();
        if (files.isEmpty()) throw new IOException("nothing to share in " + source);
        if (pieceLength <= 0) {
            pieceLength = 16 * 1024;
            while (pieceLength < 4 * 1024 * 1024 && total / pieceLength > 1000) pieceLength *= 2;
        }
        ByteArrayOutputStream hashes = new ByteArrayOutputStream();
        byte[] piece = new byte[pieceLength];
        int fill = 0;
        long done = 0;
        int numPieces = (int) ((total + pieceLength - 1) / pieceLength);
        for (File f : files) {
            try (InputStream in = new FileInputStream(f)) {
                int n;
                while ((n = in.read(piece, fill, pieceLength - fill)) > 0) {
                    fill += n;
                    if (fill == pieceLength) {
                        hashes.writeBytes(MetaInfo.sha1(piece));
                        fill = 0;
                        done++;
                        if (progress != null) progress.accept((int) (done * 100 / numPieces));
                    }
                }
            }
        }
        if (fill > 0) {
            hashes.writeBytes(MetaInfo.sha1(piece, 0, fill));
            if (progress != null) progress.accept(100);
        }
        Map<String, Object> info = new TreeMap<>();
        info.put("name", source.getName());
        info.put("piece length", (long) pieceLength);
        info.put("pieces", hashes.toByteArray());
        if (isPrivate) info.put("private", 1L);
        if (source.isDirectory()) {
            List<Object> list = new ArrayList<>();
            String base = source.getAbsolutePath();
            for (File f : files) {
                Map<String, Object> entry = new TreeMap<>();
                entry.put("length", f.length());
                List<Object> path = new ArrayList<>(Arrays.asList(f.getAbsolutePath().substring(base.length() + 1).split(File.separator)));
                entry.put("path", path);
                list.add(entry);
            }
            info.put("files", list);
        } else {
            info.put("length", source.length());
        }
        Map<String, Object> root = new TreeMap<>();
        root.put("info", info);
        if (trackers != null && !trackers.isEmpty()) {
            root.put("announce", trackers.get(0));
            List<Object> tiers = new ArrayList<>();
            // Each tracker becomes its own single-URL tier, in list order, rather than several
            // trackers sharing one tier.
            for (String t : trackers) tiers.add(new ArrayList<Object>(Collections.singletonList(t)));
            root.put("announce-list", tiers);
        }
        if (webSeeds != null && !webSeeds.isEmpty()) root.put("url-list", new ArrayList<Object>(webSeeds));
        if (comment != null && !comment.isEmpty()) root.put("comment", comment);
        if (createdBy != null) root.put("created by", createdBy);
        root.put("creation date", System.currentTimeMillis() / 1000);
        return Bencode.encode(root);
    }

    private static void collect(File f, boolean skipHidden, List<File> out) {
        if (skipHidden && f.getName().startsWith(".")) return;
        if (f.isDirectory()) {
            File[] children = f.listFiles();
            if (children == null) return;
            Arrays.sort(children);
            for (File c : children) collect(c, skipHidden, out);
        } else {
            out.add(f);
        }
    }
}
