/*
 * Copies the fields of a TorrentInfo into a flat row that can be compared and written to a Parcel.
 * Two snapshots of the same torrent are the same item by id, but unequal as soon as any shown
 * value moves. hashCode uses only the id, which stays consistent with equals because equal rows
 * always share an id.
 */
package com.belvodor.downloader.ui.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.belvodor.downloader.core.model.data.TorrentInfo;
import com.belvodor.downloader.core.model.data.TorrentStateCode;

import java.util.Objects;

/** A row of the torrent lists and their selection key: isSameItem matches by id, equals compares what a row shows. */
public class TorrentListItem implements Parcelable {
    public String torrentId;
    public String name;
    public TorrentStateCode stateCode;
    public int progress;
    public long receivedBytes;
    public long totalBytes;
    public long downloadSpeed;
    public long uploadSpeed;
    public long ETA;
    public long dateAdded;
    public int peers;
    public String error;

    public TorrentListItem(TorrentInfo info) {
        torrentId = info.torrentId;
        name = info.name;
        stateCode = info.stateCode;
        progress = info.progress;
        receivedBytes = info.receivedBytes;
        totalBytes = info.totalBytes;
        downloadSpeed = info.downloadSpeed;
        uploadSpeed = info.uploadSpeed;
        ETA = info.ETA;
        dateAdded = info.dateAdded;
        peers = info.peers;
        error = info.error;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other garbles every field after the change.
     */
    protected TorrentListItem(Parcel in) {
        torrentId = in.readString();
        name = in.readString();
        int state = in.readInt();
        // -1 stands for a null state; any other value is an ordinal of TorrentStateCode.
        stateCode = state < 0 ? null : TorrentStateCode.values()[state];
        progress = in.readInt();
        receivedBytes = in.readLong();
        totalBytes = in.readLong();
        downloadSpeed = in.readLong();
        uploadSpeed = in.readLong();
        ETA = in.readLong();
        dateAdded = in.readLong();
        peers = in.readInt();
        error = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(torrentId);
        dest.writeString(name);
        // The ordinal is written, so the enum's order must be the same where the parcel is read.
        dest.writeInt(stateCode == null ? -1 : stateCode.ordinal());
        dest.writeInt(progress);
        dest.writeLong(receivedBytes);
        dest.writeLong(totalBytes);
        dest.writeLong(downloadSpeed);
        dest.writeLong(uploadSpeed);
        dest.writeLong(ETA);
        dest.writeLong(dateAdded);
        dest.writeInt(peers);
        dest.writeString(error);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TorrentListItem> CREATOR = new Creator<TorrentListItem>() {
        @Override
        public TorrentListItem createFromParcel(Parcel in) {
            return new TorrentListItem(in);
        }

        @Override
        public TorrentListItem[] newArray(int size) {
            return new TorrentListItem[size];
        }
    };

    public boolean isSameItem(TorrentListItem o) {
        // A null argument is never the same item, while two rows with null ids are.
        return o != null && Objects.equals(torrentId, o.torrentId);
    }

    @Override
    public int hashCode() {
        // Only the id is hashed, so a row keeps its hash while its progress changes.
        return Objects.hashCode(torrentId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TorrentListItem)) return false;
        TorrentListItem t = (TorrentListItem) o;
        return Objects.equals(torrentId, t.torrentId) && Objects.equals(name, t.name) && stateCode == t.stateCode
                && progress == t.progress && receivedBytes == t.receivedBytes && totalBytes == t.totalBytes
                && downloadSpeed == t.downloadSpeed && uploadSpeed == t.uploadSpeed && ETA == t.ETA
                && dateAdded == t.dateAdded && peers == t.peers && Objects.equals(error, t.error);
    }
}
