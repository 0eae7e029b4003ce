package app.ui.addtag;

public class AddTagState extends androidx.databinding.BaseObservable {
    public Long tagId;

    public String tagName;

    /**
     * -1 means no colour has been chosen yet.
     */
    public int color = -1;

    public void setColor(int color) {
        this.color = color;
        // notify bound views of the change
        notifyPropertyChanged(2);
    }
}
