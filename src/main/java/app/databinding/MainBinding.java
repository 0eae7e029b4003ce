/*
 * Holds typed references to the main screen's views: a drawer, a search bar with an autocomplete
 * field, a title, a divider, a view pager, menu icons and a set of navigation items with icons. It
 * has no bind logic of its own. A subclass passes 28 views in a fixed positional order, and the
 * constructor keeps 22 of them as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.belvodor.downloader.utils.NonSwipeableViewPager;

public abstract class MainBinding extends ViewDataBinding {

    /**
     * The three menu icons are the first three constructor arguments.
     */
    public final ImageView menuHomeIcon;
    public final ImageView menuSearchIcon;
    public final ImageView menuSettingsIcon;
    public final ImageView navIconFive;
    public final ImageView navIconFour;
    public final ImageView navIconOne;
    public final ImageView navIconSix;
    public final ImageView navIconThree;
    public final ImageView navIconTwo;
    public final LinearLayout navItemFive;
    public final LinearLayout navItemFour;
    public final LinearLayout navItemOne;
    public final LinearLayout navItemSeven;
    public final LinearLayout navItemSix;
    public final LinearLayout navItemThree;
    public final LinearLayout navItemTwo;
    /**
     * drawerLayout is the fifth argument.
     */
    public final DrawerLayout drawerLayout;
    public final AutoCompleteTextView searchAutoComplete;
    /**
     * This field takes the seventh argument, searchContainer1, not the fourth argument, which has
     * the same name as this field.
     */
    public final LinearLayout searchContainer;
    public final TextView titleText;
    public final View dividerView;
    public final NonSwipeableViewPager viewPager;

    /**
     * Arguments are matched by position, not by name. Many of them are LinearLayout or ImageView,
     * so swapping two would still compile but would store the wrong view.
     */
    public MainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView menuHomeIcon
        , ImageView menuSearchIcon
        , ImageView menuSettingsIcon
        , LinearLayout searchContainer
        , DrawerLayout drawerLayout
        , AutoCompleteTextView searchAutoComplete
        , LinearLayout searchContainer1
        , ImageView navIconOne
        , ImageView navIconSeven
        , ImageView navIconTwo
        , ImageView navIconThree
        , ImageView navIconFour
        , ImageView navIconFive
        , ImageView navIconSix
        , LinearLayout navItemOne
        , LinearLayout navItemTwo
        , LinearLayout navItemThree
        , LinearLayout navItemFour
        , LinearLayout navFooter
        , LinearLayout navItemFive
        , LinearLayout navItemSix
        , LinearLayout navBottom
        , ConstraintLayout nestedNavigationView
        , LinearLayout bottomContainer
        , LinearLayout navItemSeven
        , TextView titleText
        , NonSwipeableViewPager viewPager
        , View dividerView
    ) {
        // The base class is set up with the binding component, root and local field count before
        // any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.menuHomeIcon = menuHomeIcon;
        this.menuSearchIcon = menuSearchIcon;
        this.menuSettingsIcon = menuSettingsIcon;
        this.navIconFive = navIconFive;
        this.navIconFour = navIconFour;
        this.navIconOne = navIconOne;
        this.navIconSix = navIconSix;
        this.navIconThree = navIconThree;
        this.navIconTwo = navIconTwo;
        this.navItemFive = navItemFive;
        this.navItemFour = navItemFour;
        this.navItemOne = navItemOne;
        // navItemSeven is the twenty-fifth argument and comes after navBottom,
        // nestedNavigationView and bottomContainer, none of which are stored.
        this.navItemSeven = navItemSeven;
        this.navItemSix = navItemSix;
        this.navItemThree = navItemThree;
        this.navItemTwo = navItemTwo;
        this.drawerLayout = drawerLayout;
        this.searchAutoComplete = searchAutoComplete;
        this.searchContainer = searchContainer1;
        this.titleText = titleText;
        this.dividerView = dividerView;
        // viewPager is the twenty-seventh argument, just before dividerView, even though the
        // fields list it last.
        this.viewPager = viewPager;
    }

}
