/*
 * Holds the continue button and the agree checkbox of an agreement layout as public final fields,
 * which AgreementBindingImpl supplies in constructor order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

public abstract class AgreementBinding extends ViewDataBinding {
    public final Button continueButton;
    public final CheckBox agreeCheckBox;

    public AgreementBinding(Object obj, View view, int i, Button button, CheckBox checkBox) {
        super(obj, view, i);
        this.continueButton = button;
        this.agreeCheckBox = checkBox;
    }
}
