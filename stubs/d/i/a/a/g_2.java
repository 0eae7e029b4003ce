// Stand-in for jaredrummler ColorPicker (not served here): ColorPickerDialogListener under its short name: m(dialogId, color) a colour was chosen, k(dialogId) the dialog went away.
package d.i.a.a;

public interface g_2 {
    void m(int dialogId, int color);

    void k(int dialogId);
}
