/*
 * Observable edit state for the detail screen; setName stores the name and then refreshes views
 * bound to it.
 */
package app.torrent.client.model.detailtorrent;

/** The detail screen's editable fields (BR 10 name, 16 isPrivate). */
public class DetailTorrentMutableParams extends androidx.databinding.BaseObservable {
    public String name;
    public boolean isPrivate;

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(10);
    }
}
