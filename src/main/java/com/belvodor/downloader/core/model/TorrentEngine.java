/*
 * Keeps one Session per torrent, pairing its stored Torrent row with a swarm Transfer; all
 * sessions live in the sessions map, guarded by the engine's monitor. startEngine loads rows from
 * TorrentDao, reads each saved .torrent file and opens a session. addTorrent inserts new rows, and
 * stopEngine stops every transfer and clears the map. Transfer callbacks and public calls update a
 * session's state under the lock, tell listeners, and push a tick into changes, which
 * observeTorrentsInfo turns into fresh TorrentInfo lists. fetchMetaInfo fetches a magnet's
 * metadata before adding and caches it in fetchedMeta for addTorrent.
 */
package com.belvodor.downloader.core.model;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.belvodor.downloader.core.model.data.AdvancedTorrentInfo;
import com.belvodor.downloader.core.model.data.PeerInfo;
import com.belvodor.downloader.core.model.data.Priority;
import com.belvodor.downloader.core.model.data.TorrentInfo;
import com.belvodor.downloader.core.model.data.TorrentStateCode;
import com.belvodor.downloader.core.model.data.entity.Torrent;
import com.belvodor.downloader.core.model.data.metainfo.TorrentMetaInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.torrent.dao.AppDatabase;
import app.torrent.dao.TorrentDao;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import swarm.MetaInfo;
import swarm.Swarm;
import swarm.Transfer;

/** The app's torrent engine: torrents kept in the database, their transfers run by the swarm. */
public class TorrentEngine {
    /**
     * Replaced by getInstance when the application context differs.
     */
    private static TorrentEngine instance;

    private final Context context;
    private final TorrentDao dao;
    private final List<TorrentEngineListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Keyed by info hash, and read and written only under the engine's lock; insertion order sets
     * the order of makeInfoList.
     */
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    /**
     * Metadata fetched by fetchMetaInfo, keyed by info hash; addTorrent uses it for a magnet with
     * the same hash.
     */
    private final Map<String, MetaInfo> fetchedMeta = new LinkedHashMap<>();
    /**
     * The value is only a tick; the default 0 means a new subscriber gets a list at once. The
     * processor is serialized because ticks come from transfer callbacks as well as callers.
     */
    private final FlowableProcessor<Long> changes = BehaviorProcessor.createDefault(0L).toSerialized();
    private final FlowableProcessor<String> deleted = PublishProcessor.<String>create().toSerialized();
    /**
     * True until startEngine runs, and true again after stopEngine.
     */
    private final FlowableProcessor<Boolean> needStart = BehaviorProcessor.createDefault(true).toSerialized();
    private boolean running;

    /**
     * Per-torrent state, and also the listener for its own transfer's callbacks.
     */
    private final class Session implements Transfer.Listener {
        final Torrent torrent;
        final Transfer transfer;
        /**
         * Empty until metadata is known, then one entry per file.
         */
        Priority[] priorities = new Priority[0];
        boolean sequential;
        TorrentStateCode state;
        /**
         * Milliseconds from currentTimeMillis. runningSince and seedingSince are 0 while nothing
         * is being counted; activeMs and seedingMs hold the time banked by stopTransfer.
         */
        long activeMs, runningSince, seedingMs, seedingSince;

        Session(Torrent torrent, MetaInfo meta) {
            this.torrent = torrent;
            // For a magnet whose metadata is not yet known, meta is null here.
            this.transfer = new Transfer(torrent.id, meta, new File(torrent.downloadPath.getPath()), this);
            if (meta != null) initPriorities(meta);
        }

        void initPriorities(MetaInfo meta) {
            priorities = new Priority[meta.files.size()];
            Arrays.fill(priorities, Priority.DEFAULT);
        }

        @Override
        public void onMetadata(MetaInfo meta) {
            synchronized (TorrentEngine.this) {
                // A callback from a transfer whose session was deleted, or replaced by a restart,
                // is dropped.
                if (sessions.get(torrent.id) != this) return;
                // Saves the metadata so the next startEngine opens the torrent without fetching it
                // again.
                saveTorrentFile(torrent.id, meta.bytes);
                initPriorities(meta);
                torrent.downloadingMetadata = false;
                // Only a placeholder name (none, or the hash itself) is replaced by the metadata's
                // name.
                if (torrent.name == null || torrent.name.equals(torrent.id)) torrent.name = meta.name;
                dao.update(torrent);
                updateState(this);
            }
            changes.onNext(System.nanoTime());
        }

        @Override
        public void onPiece(int index) {
            // No identity check here: a stale transfer's piece only causes one extra list refresh.
            changes.onNext(System.nanoTime());
        }

        @Override
        public void onFinished() {
            synchronized (TorrentEngine.this) {
                if (sessions.get(torrent.id) != this) return;
                updateState(this);
            }
            // Listeners run outside the lock and after updateState, so makeInfo already shows the
            // new state.
            for (TorrentEngineListener l : listeners) l.onTorrentFinished(torrent.id);
            changes.onNext(System.nanoTime());
        }
    }

    /** One engine per application (a new application, as in each Robolectric test, gets a new one). */
    public static synchronized TorrentEngine getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Compared against the application context: a new Application replaces the engine and
        // stops the old engine's transfers.
        if (instance == null || instance.context != app) {
            if (instance != null) instance.stopEngine();
            instance = new TorrentEngine(app);
        }
        return instance;
    }

    private TorrentEngine(Context context) {
        this.context = context;
        this.dao = AppDatabase.getInstance(context).torrentDao();
    }

    public void addListener(TorrentEngineListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TorrentEngineListener listener) {
        listeners.remove(listener);
    }

    /** Loads the saved torrents and runs those not paused; does nothing while running. */
    public synchronized void startEngine() {
        // Repeated calls do nothing, so no torrent is opened twice.
        if (running) return;
        running = true;
        for (Torrent torrent : dao.getAll()) {
            File saved = torrentFile(torrent.id);
            MetaInfo meta = null;
            try {
                // With no saved file, as for a magnet still waiting for metadata, the session
                // starts with null meta.
                if (saved.exists()) meta = MetaInfo.parse(Files.readAllBytes(saved.toPath()));
            } catch (IOException | IllegalArgumentException e) {
                // An unreadable or corrupt file sets the row's error, so updateState reports
                // ERROR; the session still opens.
                torrent.error = e.toString();
            }
            open(new Session(torrent, meta));
        }
        needStart.onNext(false);
        changes.onNext(System.nanoTime());
    }

    /** Stops every transfer; the torrents come back on the next start. */
    public synchronized void stopEngine() {
        if (!running) return;
        running = false;
        // Banks active and seeding time before stopping. These totals live only in Session, so
        // they start again from zero on the next start.
        for (Session s : sessions.values()) stopTransfer(s);
        sessions.clear();
        needStart.onNext(true);
        changes.onNext(System.nanoTime());
    }

    public synchronized boolean isRunning() {
        return running;
    }

    /** Emits true while the engine is stopped. */
    public Flowable<Boolean> observeNeedStartEngine() {
        // Latest only: a slow subscriber sees just the newest value.
        return needStart.onBackpressureLatest();
    }

    /** The list of all torrents, again on each change and each second. */
    public Flowable<List<TorrentInfo>> observeTorrentsInfo() {
        // The one-second interval refreshes speeds and ETA even without events. Latest-only
        // backpressure drops ticks while a list is still being built.
        return Flowable.merge(changes.onBackpressureLatest(), Flowable.interval(1, TimeUnit.SECONDS))
                .onBackpressureLatest()
                .map(x -> makeInfoList());
    }

    /** The id of each torrent deleted. */
    public Flowable<String> observeTorrentsDeleted() {
        // Buffered, so a slow subscriber misses no deleted id.
        return deleted.onBackpressureBuffer();
    }

    /**
     * Adds a torrent from a .torrent Uri (file://, content:// or http(s)://) or a magnet Uri and returns its id
     * (the info hash). name may be null (the torrent's own name). A torrent already added keeps its state.
     */
    public String addTorrent(Uri source, String name, Uri downloadPath, boolean startPaused, boolean sequential) throws IOException {
        MetaInfo meta = null;
        String magnet = null;
        String id;
        // For a magnet the id comes from the link itself; for a file it is the parsed metadata's
        // infoHash.
        if ("magnet".equals(source.getScheme())) {
            magnet = source.toString();
            id = Swarm.infoHashOfMagnet(magnet);
            if (id == null) throw new IllegalArgumentException("not a magnet link: " + magnet);
            synchronized (this) {
                // Metadata that fetchMetaInfo already got for this hash lets the torrent skip the
                // metadata stage.
                meta = fetchedMeta.get(id);
            }
            if (name == null) name = Swarm.param(magnet, "dn");
        } else {
            // The Uri is read and parsed before the lock is taken, so a slow http read does not
            // block other engine calls.
            meta = MetaInfo.parse(readUri(source));
            id = meta.infoHash;
        }
        // Names are tried in order: the given name, the magnet's dn, the metadata name, then the
        // hash. An empty string counts as missing.
        if (name == null || name.isEmpty()) name = meta != null ? meta.name : id;
        synchronized (this) {
            // Adding to a stopped engine starts it, which also loads the saved torrents.
            if (!running) startEngine();
            // A duplicate add returns the existing id and leaves that torrent's row, pause flag
            // and sequential flag unchanged.
            if (sessions.containsKey(id)) return id;
            if (meta != null) saveTorrentFile(id, meta.bytes);
            Torrent torrent = new Torrent(id, magnet, downloadPath, name, startPaused, System.currentTimeMillis());
            // Cleared by onMetadata once the swarm delivers the metadata.
            torrent.downloadingMetadata = meta == null;
            dao.insert(torrent);
            Session s = new Session(torrent, meta);
            s.sequential = sequential;
            open(s);
        }
        changes.onNext(System.nanoTime());
        return id;
    }

    public void pauseResumeTorrent(String id) {
        Session s;
        synchronized (this) {
            s = sessions.get(id);
        }
        // Toggles the flag: a paused torrent resumes and a running one pauses.
        if (s != null) setPaused(id, !s.torrent.manuallyPaused);
    }

    private void setPaused(String id, boolean paused) {
        synchronized (this) {
            Session s = sessions.get(id);
            // Setting the flag to the value it already has does nothing and emits no change.
            if (s == null || s.torrent.manuallyPaused == paused) return;
            s.torrent.manuallyPaused = paused;
            dao.update(s.torrent);
            // Pausing banks the running time; resuming starts a new running span.
            if (paused) stopTransfer(s);
            else startTransfer(s);
            updateState(s);
        }
        changes.onNext(System.nanoTime());
    }

    /** Removes the torrents, and with withFiles their downloaded content too. */
    public void deleteTorrents(List<String> ids, boolean withFiles) {
        for (String id : ids) {
            Session s;
            synchronized (this) {
                // The session leaves the map first, so any callback still coming from its transfer
                // fails the identity check.
                s = sessions.remove(id);
                if (s == null) continue;
                stopTransfer(s);
                dao.delete(s.torrent);
                // Drops the saved metadata copy together with the row.
                torrentFile(id).delete();
                MetaInfo meta = s.transfer.meta();
                if (withFiles && meta != null) {
                    File dir = new File(s.torrent.downloadPath.getPath());
                    // Deletes only the torrent's own files, by their paths under the download
                    // folder; other files there stay.
                    for (MetaInfo.FileEntry f : meta.files) new File(dir, f.path).delete();
                    // A multi-file torrent's files sit under a folder with the torrent's name.
                    // Only the empty folders below it are removed, deepest first.
                    if (meta.multiFile) deleteEmptyDirs(new File(dir, meta.name));
                }
            }
            // Listeners and the deleted event fire outside the lock, once for each removed
            // torrent; ids with no session are skipped without notice.
            for (TorrentEngineListener l : listeners) l.onTorrentRemoved(id);
            deleted.onNext(id);
        }
        // One list refresh for the whole batch.
        changes.onNext(System.nanoTime());
    }

    /** Which files to fetch: IGNORE leaves a file out. */
    public synchronized void setFilePriorities(String id, Priority[] priorities) {
        Session s = sessions.get(id);
        // Ignored until metadata is known, since until then there is no file list.
        if (s == null || s.transfer.meta() == null) return;
        // Copied, so later changes to the caller's array do not reach the session.
        s.priorities = priorities.clone();
        boolean[] wanted = new boolean[priorities.length];
        // Example: [DEFAULT, IGNORE, DEFAULT] gives wanted [true, false, true].
        for (int i = 0; i < wanted.length; i++) wanted[i] = priorities[i] != Priority.IGNORE;
        s.transfer.setWantedFiles(wanted);
        updateState(s);
        changes.onNext(System.nanoTime());
    }

    public synchronized List<TorrentInfo> makeInfoList() {
        List<TorrentInfo> list = new ArrayList<>();
        for (Session s : sessions.values()) list.add(makeInfo(s));
        return list;
    }

    /** The torrent's info, or null when there is no such torrent. */
    public synchronized TorrentInfo makeInfo(String id) {
        Session s = sessions.get(id);
        return s == null ? null : makeInfo(s);
    }

    public synchronized Torrent getTorrent(String id) {
        Session s = sessions.get(id);
        return s == null ? null : s.torrent;
    }

    public synchronized AdvancedTorrentInfo makeAdvancedInfo(String id) {
        Session s = sessions.get(id);
        if (s == null) return null;
        AdvancedTorrentInfo info = new AdvancedTorrentInfo();
        info.torrentId = id;
        MetaInfo meta = s.transfer.meta();
        int peers = s.transfer.peers();
        // Every peer counts as a seed; the leecher counts stay 0.
        info.seeds = peers;
        info.totalSeeds = peers;
        BitSet have = s.transfer.pieces();
        info.downloadedPieces = have.cardinality();
        long now = System.currentTimeMillis();
        // Banked time plus the current span. With activeMs 5000 and runningSince 3000 ms ago, the
        // result is 8 seconds.
        info.activeTime = (s.activeMs + (s.runningSince > 0 ? now - s.runningSince : 0)) / 1000;
        info.seedingTime = (s.seedingMs + (s.seedingSince > 0 ? now - s.seedingSince : 0)) / 1000;
        // Reported as 1 when any peer is present, otherwise 0.
        info.availability = peers > 0 ? 1.0 : 0.0;
        info.shareRatio = 0;
        info.filesReceivedBytes = s.transfer.fileReceivedBytes();
        // One flag per piece of the metadata; the array is empty while metadata is missing.
        info.pieces = new boolean[meta == null ? 0 : meta.pieceHashes.length];
        for (int i = 0; i < info.pieces.length; i++) info.pieces[i] = have.get(i);
        return info;
    }

    /** The peers connected to the torrent: the seed folder while it feeds the transfer. */
    public synchronized List<PeerInfo> makePeerList(String id) {
        List<PeerInfo> list = new ArrayList<>();
        Session s = sessions.get(id);
        // A missing torrent or one with no peers gives an empty list.
        if (s == null || s.transfer.peers() == 0) return list;
        PeerInfo peer = new PeerInfo();
        File seeds = Swarm.seedFolder();
        // The ip field holds the seed folder's path, or an empty string when Swarm returns no
        // folder.
        peer.ip = seeds == null ? "" : seeds.getAbsolutePath();
        peer.client = "seed folder";
        peer.progress = 100;
        peer.downSpeed = s.transfer.downloadSpeed();
        peer.totalDownload = s.transfer.receivedBytes();
        list.add(peer);
        return list;
    }

    /** The meta info of an added torrent (only the hash and name while its metadata is missing). */
    public synchronized TorrentMetaInfo getTorrentMetaInfo(String id) {
        Session s = sessions.get(id);
        if (s == null) return null;
        MetaInfo meta = s.transfer.meta();
        // With metadata the full conversion is returned; otherwise a stub holding only the hash
        // and name.
        if (meta != null) return toMetaInfo(meta);
        TorrentMetaInfo info = new TorrentMetaInfo();
        info.sha1Hash = id;
        info.torrentName = s.torrent.name;
        return info;
    }

    /**
     * The meta info of a .torrent Uri or a magnet before adding it. A magnet's comes when a seed
     * of the swarm holds it; with none the Single never ends.
     */
    public Single<TorrentMetaInfo> fetchMetaInfo(Uri source) {
        if (!"magnet".equals(source.getScheme())) {
            // Deferred: the Uri is read only on subscription, on the subscriber's thread.
            return Single.fromCallable(() -> toMetaInfo(MetaInfo.parse(readUri(source))));
        }
        String hash = Swarm.infoHashOfMagnet(source.toString());
        if (hash == null) return Single.error(new IllegalArgumentException("not a magnet link: " + source));
        return Single.create(emitter -> {
            // The one-element array lets the listener reach the transfer that is created together
            // with it.
            Transfer[] holder = new Transfer[1];
            // No metadata and no download folder: this transfer serves only to fetch the metadata.
            holder[0] = new Transfer(hash, null, null, new Transfer.Listener() {
                @Override
                public void onMetadata(MetaInfo meta) {
                    // Stops at the first metadata, so no content is downloaded.
                    holder[0].stop();
                    synchronized (TorrentEngine.this) {
                        // Cached for a later addTorrent of the same hash.
                        fetchedMeta.put(hash, meta);
                    }
                    emitter.onSuccess(toMetaInfo(meta));
                }

                @Override
                public void onPiece(int index) {
                }

                @Override
                public void onFinished() {
                }
            });
            // Disposing of the Single before the metadata arrives stops the transfer.
            emitter.setCancellable(holder[0]::stop);
            holder[0].start();
        });
    }

    /** The folder downloads go to unless the user picks another. */
    public static File defaultDownloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Falls back to internal storage when getExternalFilesDir returns null.
        if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        // The result of mkdirs is not checked; a folder that already exists is simply returned.
        dir.mkdirs();
        return dir;
    }

    public static TorrentMetaInfo toMetaInfo(MetaInfo meta) {
        TorrentMetaInfo info = new TorrentMetaInfo();
        info.torrentName = meta.name;
        info.sha1Hash = meta.infoHash;
        info.comment = meta.comment;
        info.createdBy = meta.createdBy;
        info.torrentSize = meta.totalSize;
        // Seconds become milliseconds: 1,000 becomes 1,000,000, and an absent date of 0 stays 0.
        info.creationDate = meta.creationDate * 1000;
        info.fileCount = meta.files.size();
        info.pieceLength = meta.pieceLength;
        info.numPieces = meta.pieceHashes.length;
        info.isPrivate = meta.isPrivate;
        info.trackers.addAll(meta.trackers);
        for (int i = 0; i < meta.files.size(); i++) {
            MetaInfo.FileEntry f = meta.files.get(i);
            // index is the file's position in meta.files, the same position that the priority and
            // wanted-file arrays use.
            info.fileList.add(new TorrentMetaInfo.FileItem(i, f.path, f.length));
        }
        return info;
    }

    private void open(Session s) {
        // The session is put in the map before its transfer starts, so the first callbacks pass
        // the identity check.
        sessions.put(s.torrent.id, s);
        s.transfer.checkExisting();
        // A paused torrent stays stopped but still gets a state.
        if (!s.torrent.manuallyPaused) startTransfer(s);
        // On the first call old is null, so listeners get onTorrentStateChanged with a null
        // oldState.
        updateState(s);
    }

    private void startTransfer(Session s) {
        s.transfer.start();
        s.runningSince = System.currentTimeMillis();
    }

    private void stopTransfer(Session s) {
        long now = System.currentTimeMillis();
        // Example: running since 10,000 and stopped at 14,000 adds 4,000 ms to activeMs.
        if (s.runningSince > 0) s.activeMs += now - s.runningSince;
        if (s.seedingSince > 0) s.seedingMs += now - s.seedingSince;
        s.runningSince = 0;
        s.seedingSince = 0;
        s.transfer.stop();
    }

    /**
     * Checks in order: error, then missing metadata, then completion, then downloading. A paused
     * torrent turns each non-error case into PAUSED or FINISHED.
     */
    private void updateState(Session s) {
        TorrentStateCode old = s.state;
        boolean paused = s.torrent.manuallyPaused;
        TorrentStateCode state;
        if (s.torrent.error != null) state = TorrentStateCode.ERROR;
        else if (s.transfer.meta() == null) state = paused ? TorrentStateCode.PAUSED : TorrentStateCode.DOWNLOADING_METADATA;
        else if (s.transfer.isComplete()) state = paused ? TorrentStateCode.FINISHED : TorrentStateCode.SEEDING;
        else state = paused ? TorrentStateCode.PAUSED : TorrentStateCode.DOWNLOADING;
        // The seeding span starts the first time SEEDING is seen and runs until stopTransfer ends
        // it.
        if (state == TorrentStateCode.SEEDING && s.seedingSince == 0) s.seedingSince = System.currentTimeMillis();
        // Listeners hear only real changes.
        if (state == old) return;
        s.state = state;
        for (TorrentEngineListener l : listeners) l.onTorrentStateChanged(s.torrent.id, old, state);
    }

    private TorrentInfo makeInfo(Session s) {
        TorrentInfo info = new TorrentInfo();
        MetaInfo meta = s.transfer.meta();
        info.torrentId = s.torrent.id;
        info.name = s.torrent.name;
        info.stateCode = s.state;
        info.dateAdded = s.torrent.dateAdded;
        info.error = s.torrent.error;
        info.sequentialDownload = s.sequential;
        info.downloadingMetadata = meta == null;
        info.receivedBytes = s.transfer.receivedBytes();
        info.totalBytes = meta == null ? 0 : meta.totalSize;
        // A whole percent, rounded down: 512 of 2048 bytes gives 25. It is 0 while the size is
        // unknown.
        info.progress = info.totalBytes == 0 ? 0 : (int) (info.receivedBytes * 100 / info.totalBytes);
        // A stopped transfer shows a speed of 0.
        info.downloadSpeed = s.transfer.isRunning() ? s.transfer.downloadSpeed() : 0;
        // Remaining bytes divided by speed: 1000 total and 400 received at 100 per second gives 6.
        // Without speed the value is -1.
        info.ETA = info.downloadSpeed > 0 ? (info.totalBytes - info.receivedBytes) / info.downloadSpeed : -1;
        info.peers = s.transfer.peers();
        info.filePriorities = s.priorities.clone();
        return info;
    }

    private byte[] readUri(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        // http and https go through URL; file and content Uris go through the ContentResolver.
        try (InputStream in = "http".equals(scheme) || "https".equals(scheme)
                ? new URL(uri.toString()).openStream() : context.getContentResolver().openInputStream(uri)) {
            // openInputStream can return null, which is turned into an IOException here.
            if (in == null) throw new IOException("cannot open " + uri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private File torrentFile(String id) {
        // One saved copy per torrent, named by its hash, under the app's private files folder.
        return new File(new File(context.getFilesDir(), "torrents"), id + ".torrent");
    }

    private void saveTorrentFile(String id, byte[] bytes) {
        File file = torrentFile(id);
        // Creates the torrents folder on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException ignored) {
        }
    }

    private static void deleteEmptyDirs(File dir) {
        File[] children = dir.listFiles();
        // Null when dir is missing or is not a directory.
        if (children == null) return;
        for (File c : children) if (c.isDirectory()) deleteEmptyDirs(c);
        // Runs after the children are handled; delete fails on a directory that still holds files,
        // so only empty ones are removed.
        dir.delete();
    }
}
