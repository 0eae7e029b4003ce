// Stand-in for the BitTorrent swarm (not served here): one torrent's download from the seed folder, piece by piece.
package swarm;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.BitSet;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Copies a torrent's content from the seed folder into downloadDir one piece each
 * {@link Swarm#pieceMillis()} and counts a piece only when its SHA-1 matches the torrent.
 * A magnet's metadata arrives only from a seed with the same info hash.
 */
public final class Transfer {
    public interface Listener {
        void onMetadata(MetaInfo meta);

        void onPiece(int index);

        void onFinished();
    }

    public final String infoHash;
    private final File downloadDir;
    private final Listener listener;
    private volatile MetaInfo meta;
    private BitSet have = new BitSet();
    private boolean[] wantedFiles;
    private long received;
    private int next;
    private boolean seedFound;
    private ScheduledFuture<?> task;
    private final ArrayDeque<long[]> recent = new ArrayDeque<>();

    public Transfer(String infoHash, MetaInfo meta, File downloadDir, Listener listener) {
        this.infoHash = infoHash;
        this.meta = meta;
        this.downloadDir = downloadDir;
        this.listener = listener;
    }

    public MetaInfo meta() {
        return meta;
    }

    public synchronized void start() {
        if (task == null) {
            long pace = Swarm.pieceMillis();
            task = Swarm.SCHEDULER.scheduleWithFixedDelay(this::tick, pace, pace, TimeUnit.MILLISECONDS);
        }
    }

    public synchronized void stop() {
        if (task != null) task.cancel(false);
        task = null;
        seedFound = false;
        recent.clear();
    }

    public synchronized boolean isRunning() {
        return task != null;
    }

    public synchronized BitSet pieces() {
        return (BitSet) have.clone();
    }

    public synchronized long receivedBytes() {
        return received;
    }

    /** Bytes per second received over the last two seconds. */
    public synchronized long downloadSpeed() {
        long now = System.currentTimeMillis(), sum = 0;
        while (!recent.isEmpty() && now - recent.peekFirst()[0] > 2000) recent.pollFirst();
        for (long[] r : recent) sum += r[1];
        return sum / 2;
    }

    /** Seeds connected: 1 while running with a seed that holds the content, else 0. */
    public synchronized int peers() {
        return task != null && seedFound ? 1 : 0;
    }

    /** Files left out (false) are not fetched; a piece is wanted when it touches a wanted file. */
    public synchronized void setWantedFiles(boolean[] wanted) {
        wantedFiles = wanted == null ? null : wanted.clone();
    }

    public synchronized boolean isWanted(int piece) {
        if (wantedFiles == null) return true;
        long start = (long) piece * meta.pieceLength, end = start + meta.pieceSize(piece);
        for (int i = 0; i < meta.files.size(); i++) {
            MetaInfo.FileEntry f = meta.files.get(i);
            if (wantedFiles[i] && f.offset < end && f.offset + f.length > start) return true;
        }
        return false;
    }

    public synchronized boolean isComplete() {
        if (meta == null) return false;
        for (int i = 0; i < meta.pieceHashes.length; i++) if (!have.get(i) && isWanted(i)) return false;
        return true;
    }

    /** Bytes of each file that are in verified pieces. */
    public synchronized long[] fileReceivedBytes() {
        long[] out = new long[meta == null ? 0 : meta.files.size()];
        for (int p = have.nextSetBit(0); p >= 0; p = have.nextSetBit(p + 1)) {
            long start = (long) p * meta.pieceLength, end = start + meta.pieceSize(p);
            for (int i = 0; i < out.length; i++) {
                MetaInfo.FileEntry f = meta.files.get(i);
                out[i] += Math.max(0, Math.min(end, f.offset + f.length) - Math.max(start, f.offset));
            }
        }
        return out;
    }

    /** Counts the pieces already in downloadDir whose hashes match (resume after a restart). */
    public synchronized void checkExisting() {
        if (meta == null) return;
        have = new BitSet(meta.pieceHashes.length);
        received = 0;
        for (int i = 0; i < meta.pieceHashes.length; i++) {
            byte[] buf = new byte[meta.pieceSize(i)];
            if (read(downloadDir, i, buf) && Arrays.equals(MetaInfo.sha1(buf), meta.pieceHashes[i])) {
                have.set(i);
                received += buf.length;
            }
        }
    }

    private void tick() {
        MetaInfo m = meta;
        if (m == null) {
            MetaInfo seed = Swarm.findSeed(infoHash);
            if (seed == null) return;
            synchronized (this) {
                meta = seed;
                seedFound = true;
            }
            listener.onMetadata(seed);
            return;
        }
        int piece = -1;
        byte[] buf = null;
        boolean ok = false;
        synchronized (this) {
            if (task == null || isComplete()) return;
            if (!seedFound) seedFound = Swarm.findSeed(infoHash) != null;
            if (!seedFound) return;
            int n = m.pieceHashes.length;
            for (int k = 0; k < n; k++) {
                int i = (next + k) % n;
                if (!have.get(i) && isWanted(i)) {
                    piece = i;
                    break;
                }
            }
            if (piece < 0) return;
            next = piece + 1;
            buf = new byte[m.pieceSize(piece)];
            if (read(Swarm.seedFolder(), piece, buf) && Arrays.equals(MetaInfo.sha1(buf), m.pieceHashes[piece])) {
                try {
                    write(piece, buf);
                    have.set(piece);
                    received += buf.length;
                    recent.add(new long[]{System.currentTimeMillis(), buf.length});
                    ok = true;
                } catch (IOException ignored) {
                }
            }
        }
        if (ok) {
            listener.onPiece(piece);
            if (isComplete()) listener.onFinished();
        }
    }

    private boolean read(File root, int piece, byte[] buf) {
        long start = (long) piece * meta.pieceLength;
        for (MetaInfo.FileEntry f : meta.files) {
            long from = Math.max(start, f.offset), to = Math.min(start + buf.length, f.offset + f.length);
            if (from >= to) continue;
            File file = new File(root, f.path);
            if (file.length() < to - f.offset) return false;
            try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                raf.seek(from - f.offset);
                raf.readFully(buf, (int) (from - start), (int) (to - from));
            } catch (IOException e) {
                return false;
            }
        }
        return true;
    }

    private void write(int piece, byte[] buf) throws IOException {
        long start = (long) piece * meta.pieceLength;
        for (MetaInfo.FileEntry f : meta.files) {
            long from = Math.max(start, f.offset), to = Math.min(start + buf.length, f.offset + f.length);
            if (from >= to && f.length > 0) continue;
            File file = new File(downloadDir, f.path);
            file.getParentFile().mkdirs();
            try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                if (from < to) {
                    raf.seek(from - f.offset);
                    raf.write(buf, (int) (from - start), (int) (to - from));
                }
            }
        }
    }
}
