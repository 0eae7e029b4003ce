/*
 * Turns an inflated view plus its layout resource id into the matching generated data binding
 * object. A static SparseIntArray translates each R.layout id into a small local constant.
 * getDataBinder switches on that constant, checks that the view's tag names the same layout, then
 * constructs the binding class paired with it. Ids missing from the table yield null, which leaves
 * the id to other mappers such as the one returned by collectDependencies. Adding a layout takes
 * three coordinated edits: a constant, a put in the static block, and a case in the switch.
 */
package com.belvodor.downloader;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AddLinkBinding;
import app.databinding.AddTagBinding;
import app.databinding.AddTorrentInfoPageBinding;
import app.databinding.AddTorrentInfoBinding;
import app.databinding.AddTorrentFilesBindingImpl;
import app.databinding.AdListBindingImpl;
import app.databinding.AgreementBindingImpl;
import app.databinding.AppBarMainBinding;
import app.databinding.ColorItemBinding;
import app.databinding.CreateTorrentBinding;
import app.databinding.DetailTorrentBinding;
import app.databinding.DetailTorrentInfoBinding;
import app.databinding.DetailTorrentStateBinding;
import app.databinding.DetailTorrentPiecesBinding;
import app.databinding.EmptyListBindingImpl;
import app.databinding.EmptyPeerListBinding;
import app.databinding.ExpandableCommentBindingImpl;
import app.databinding.FileItemBinding;
import app.databinding.DownloadableFileItemBinding;
import app.databinding.FileManagerBindingImpl;
import app.databinding.FrameLayoutBindingImpl;
import app.databinding.HomeBinding;
import app.databinding.MainBindingImpl;
import app.databinding.MainLayoutBindingImpl;
import app.databinding.NavDrawerBindingImpl;
import app.databinding.PeerItemBinding;
import app.databinding.SearchFragmentBindingImpl;
import app.databinding.SplashBinding;
import app.databinding.SpeedDialBindingImpl;
import app.databinding.TorrentFilesBinding;
import app.databinding.TorrentHomeBindingImpl;
import app.databinding.DownloadingItemBinding;
import app.databinding.TorrentListItemBinding;
import app.databinding.TorrentItemBindingImpl;
import app.databinding.TrackerListBinding;
import app.databinding.UrlStatusMessageBinding;
import app.databinding.WebViewBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids run densely from 1 to 37, and none is 0. SparseIntArray.get returns 0 for a
     * missing key, and getDataBinder treats any value above 0 as a hit. A new layout must take an
     * unused positive value, for example 38; otherwise it would either land on an existing case or
     * read as missing.
     */
    private static final int LAYOUT_ACTIVITYADDTORRENT = 1;
    private static final int LAYOUT_ACTIVITYDASHBOARD = 2;
    private static final int LAYOUT_ACTIVITYDRAWER = 3;
    private static final int LAYOUT_ACTIVITYFILEMANAGERDIALOG = 4;
    private static final int LAYOUT_ACTIVITYMAIN = 5;
    private static final int LAYOUT_ACTIVITYMAIN2 = 6;
    private static final int LAYOUT_ACTIVITYPOLICY = 7;
    private static final int LAYOUT_ACTIVITYSPLASH = 8;
    private static final int LAYOUT_ADDTORRENTINFO = 9;
    private static final int LAYOUT_DETAILTORRENTAPPBAR = 10;
    private static final int LAYOUT_DIALOGADDLINK = 11;
    private static final int LAYOUT_DIALOGADDTAG = 12;
    private static final int LAYOUT_DIALOGCREATETORRENT = 13;
    private static final int LAYOUT_DIALOGERROR = 14;
    private static final int LAYOUT_DIALOGSELECTTAG = 15;
    private static final int LAYOUT_DIALOGTERMSANDCONDITION = 16;
    private static final int LAYOUT_FINISHRESULTITEM = 17;
    private static final int LAYOUT_FRAGMENTADDTORRENTFILES = 18;
    private static final int LAYOUT_FRAGMENTADDTORRENTINFO = 19;
    private static final int LAYOUT_FRAGMENTDETAILTORRENT = 20;
    private static final int LAYOUT_FRAGMENTDETAILTORRENTFILES = 21;
    private static final int LAYOUT_FRAGMENTDETAILTORRENTINFO = 22;
    private static final int LAYOUT_FRAGMENTDETAILTORRENTPEERLIST = 23;
    private static final int LAYOUT_FRAGMENTDETAILTORRENTPIECES = 24;
    private static final int LAYOUT_FRAGMENTDETAILTORRENTSTATE = 25;
    private static final int LAYOUT_FRAGMENTDETAILTORRENTTRACKERLIST = 26;
    private static final int LAYOUT_FRAGMENTDOWNLOADING20 = 27;
    private static final int LAYOUT_FRAGMENTFINISH20 = 28;
    private static final int LAYOUT_FRAGMENTMAIN = 29;
    private static final int LAYOUT_FRAGMENTSEARCH20 = 30;
    private static final int LAYOUT_ITEMPEERSLIST = 31;
    private static final int LAYOUT_ITEMTORRENTCONTENTFILE = 32;
    private static final int LAYOUT_ITEMTORRENTDOWNLOADABLEFILE = 33;
    private static final int LAYOUT_ITEMTORRENTDOWNLOADINGLIST = 34;
    private static final int LAYOUT_ITEMTORRENTLIST = 35;
    private static final int LAYOUT_ITEMTRACKERSLIST = 36;
    private static final int LAYOUT_TAGSLISTITEM = 37;
    /**
     * Keys are R.layout resource ids and values are the local constants above. The initial
     * capacity of 37 equals the number of puts in the static block, so filling it needs no growth.
     * The field is static, so every caller in the process reads this one table.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

    static {
        // Each layout is registered once, and the order of the puts does not matter because
        // lookups are by key. Putting the same R.layout id twice would keep only the later value
        // and silently route that layout to a different case. The block runs when the class is
        // initialized, before any getDataBinder call can read the table.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_torrent, LAYOUT_ACTIVITYADDTORRENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drawer, LAYOUT_ACTIVITYDRAWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filemanager_dialog, LAYOUT_ACTIVITYFILEMANAGERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_2, LAYOUT_ACTIVITYMAIN2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policy, LAYOUT_ACTIVITYPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_torrent_info, LAYOUT_ADDTORRENTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_torrent_appbar, LAYOUT_DETAILTORRENTAPPBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_link, LAYOUT_DIALOGADDLINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_tag, LAYOUT_DIALOGADDTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_torrent, LAYOUT_DIALOGCREATETORRENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_error, LAYOUT_DIALOGERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_tag, LAYOUT_DIALOGSELECTTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_terms_and_condition, LAYOUT_DIALOGTERMSANDCONDITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.finish_result_item, LAYOUT_FINISHRESULTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_torrent_files, LAYOUT_FRAGMENTADDTORRENTFILES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_torrent_info, LAYOUT_FRAGMENTADDTORRENTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_torrent, LAYOUT_FRAGMENTDETAILTORRENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_torrent_files, LAYOUT_FRAGMENTDETAILTORRENTFILES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_torrent_info, LAYOUT_FRAGMENTDETAILTORRENTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_torrent_peer_list, LAYOUT_FRAGMENTDETAILTORRENTPEERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_torrent_pieces, LAYOUT_FRAGMENTDETAILTORRENTPIECES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_torrent_state, LAYOUT_FRAGMENTDETAILTORRENTSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_torrent_tracker_list, LAYOUT_FRAGMENTDETAILTORRENTTRACKERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloading_2_0, LAYOUT_FRAGMENTDOWNLOADING20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finish_2_0, LAYOUT_FRAGMENTFINISH20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_2_0, LAYOUT_FRAGMENTSEARCH20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_peers_list, LAYOUT_ITEMPEERSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_torrent_content_file, LAYOUT_ITEMTORRENTCONTENTFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_torrent_downloadable_file, LAYOUT_ITEMTORRENTDOWNLOADABLEFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_torrent_downloading_list, LAYOUT_ITEMTORRENTDOWNLOADINGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_torrent_list, LAYOUT_ITEMTORRENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trackers_list, LAYOUT_ITEMTRACKERSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tags_list_item, LAYOUT_TAGSLISTITEM);
    }

    /**
     * Returns the single mapper from the data binding library's baseAdapters package so that the
     * framework can merge it with this one. A new list and a new mapper are created on every call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves layoutId to a local constant, then requires the view's tag to be non-null and equal
     * to the expected "layout/<name>_0" string before building the binding. Trace for
     * R.layout.dialog_add_link: the lookup gives 11, case 11 compares the tag with
     * "layout/dialog_add_link_0", and a match returns a new AddLinkBinding. An id absent from the
     * table gives 0 and returns null. A known id with a null tag throws RuntimeException, and any
     * other wrong tag throws IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get does a binary search over its sorted keys, so this lookup costs about
        // six comparisons for 37 entries.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Zero means the id was never put in the table, so the tag is not even read for layouts
        // this mapper does not own.
        if (localizedLayoutId > 0) {
            // The tag is read from the view passed in, which must be the layout root that the data
            // binding layout processor tags with the layout's name. A view carrying any other tag
            // fails the checks below.
            final Object tag = view.getTag();
            // A null tag throws here, before the switch, so every known layout fails the same way
            // instead of reaching its per-case message.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no default branch, yet each of the 37 values the table can yield has a
            // case. Each case ends in a return or a throw, so control never falls into the next
            // case or out of the switch.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYADDTORRENT: {
                    // The literal is the receiver of equals, so a tag that is not a String simply
                    // fails the match and leads to the throw below rather than a
                    // ClassCastException.
                    if ("layout/activity_add_torrent_0".equals(tag)) {
                        // The component and view are passed to the constructor as received. A
                        // fresh binding is built on every call, and nothing is cached in this
                        // class.
                        return new MainLayoutBindingImpl(component, view);
                    }
                    // Reached when the id and the view disagree, for example a view inflated from
                    // dialog_add_tag passed with R.layout.activity_add_torrent. The message
                    // reports the tag actually found, which helps trace the mismatch.
                    throw new IllegalArgumentException("The tag for activity_add_torrent is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYDASHBOARD: {
                    if ("layout/activity_dashboard_0".equals(tag)) {
                        return new TorrentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYDRAWER: {
                    if ("layout/activity_drawer_0".equals(tag)) {
                        return new NavDrawerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_drawer is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYFILEMANAGERDIALOG: {
                    if ("layout/activity_filemanager_dialog_0".equals(tag)) {
                        return new FileManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_filemanager_dialog is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new HomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMAIN2: {
                    if ("layout/activity_main_2_0".equals(tag)) {
                        return new MainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_2 is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPOLICY: {
                    if ("layout/activity_policy_0".equals(tag)) {
                        return new WebViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case LAYOUT_ADDTORRENTINFO: {
                    if ("layout/add_torrent_info_0".equals(tag)) {
                        return new AddTorrentInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for add_torrent_info is invalid. Received: " + tag);
                }
                case LAYOUT_DETAILTORRENTAPPBAR: {
                    if ("layout/detail_torrent_appbar_0".equals(tag)) {
                        return new AppBarMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for detail_torrent_appbar is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGADDLINK: {
                    if ("layout/dialog_add_link_0".equals(tag)) {
                        return new AddLinkBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_add_link is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGADDTAG: {
                    if ("layout/dialog_add_tag_0".equals(tag)) {
                        return new AddTagBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_add_tag is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGCREATETORRENT: {
                    if ("layout/dialog_create_torrent_0".equals(tag)) {
                        return new CreateTorrentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_create_torrent is invalid. Received: " + tag);
                }
                // Binding class names here are not derived from layout names; dialog_error builds
                // ExpandableCommentBindingImpl, for example. When changing a layout, read the
                // pairing from its case rather than inferring it.
                case LAYOUT_DIALOGERROR: {
                    if ("layout/dialog_error_0".equals(tag)) {
                        return new ExpandableCommentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_error is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGSELECTTAG: {
                    if ("layout/dialog_select_tag_0".equals(tag)) {
                        return new EmptyListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_tag is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGTERMSANDCONDITION: {
                    if ("layout/dialog_terms_and_condition_0".equals(tag)) {
                        return new AgreementBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_terms_and_condition is invalid. Received: " + tag);
                }
                // finish_result_item, item_torrent_downloading_list and item_torrent_list each
                // have their own binding class. The three are not interchangeable.
                case LAYOUT_FINISHRESULTITEM: {
                    if ("layout/finish_result_item_0".equals(tag)) {
                        return new TorrentItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for finish_result_item is invalid. Received: " + tag);
                }
                // The add-torrent layouts: fragment_add_torrent_files uses
                // AddTorrentFilesBindingImpl, fragment_add_torrent_info uses AddTorrentInfoPageBinding,
                // and add_torrent_info uses AddTorrentInfoBinding.
                case LAYOUT_FRAGMENTADDTORRENTFILES: {
                    if ("layout/fragment_add_torrent_files_0".equals(tag)) {
                        return new AddTorrentFilesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_torrent_files is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTADDTORRENTINFO: {
                    if ("layout/fragment_add_torrent_info_0".equals(tag)) {
                        return new AddTorrentInfoPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_torrent_info is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDETAILTORRENT: {
                    if ("layout/fragment_detail_torrent_0".equals(tag)) {
                        return new DetailTorrentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_detail_torrent is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDETAILTORRENTFILES: {
                    if ("layout/fragment_detail_torrent_files_0".equals(tag)) {
                        return new TorrentFilesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_detail_torrent_files is invalid. Received: " + tag);
                }
                // The detail-torrent layouts split the same way: fragment_detail_torrent uses
                // DetailTorrentBinding, _info uses DetailTorrentInfoBinding and _state uses
                // DetailTorrentStateBinding.
                case LAYOUT_FRAGMENTDETAILTORRENTINFO: {
                    if ("layout/fragment_detail_torrent_info_0".equals(tag)) {
                        return new DetailTorrentInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_detail_torrent_info is invalid. Received: " + tag);
                }
                // The peer list page builds EmptyPeerListBinding, while each of its rows,
                // item_peers_list, builds PeerItemBinding further down. The page and its rows are
                // separate entries with separate tags.
                case LAYOUT_FRAGMENTDETAILTORRENTPEERLIST: {
                    if ("layout/fragment_detail_torrent_peer_list_0".equals(tag)) {
                        return new EmptyPeerListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_detail_torrent_peer_list is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDETAILTORRENTPIECES: {
                    if ("layout/fragment_detail_torrent_pieces_0".equals(tag)) {
                        return new DetailTorrentPiecesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_detail_torrent_pieces is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDETAILTORRENTSTATE: {
                    if ("layout/fragment_detail_torrent_state_0".equals(tag)) {
                        return new DetailTorrentStateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_detail_torrent_state is invalid. Received: " + tag);
                }
                // Likewise, the tracker list page builds TrackerListBinding, while its rows from
                // item_trackers_list build UrlStatusMessageBinding below.
                case LAYOUT_FRAGMENTDETAILTORRENTTRACKERLIST: {
                    if ("layout/fragment_detail_torrent_tracker_list_0".equals(tag)) {
                        return new TrackerListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_detail_torrent_tracker_list is invalid. Received: " + tag);
                }
                // The tag is the layout name plus "_0" even when the name already ends in digits:
                // fragment_downloading_2_0 becomes "layout/fragment_downloading_2_0_0". The extra
                // suffix must not be trimmed when editing these strings, and the same holds for
                // fragment_finish_2_0 and fragment_search_2_0.
                case LAYOUT_FRAGMENTDOWNLOADING20: {
                    if ("layout/fragment_downloading_2_0_0".equals(tag)) {
                        return new FrameLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_downloading_2_0 is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTFINISH20: {
                    if ("layout/fragment_finish_2_0_0".equals(tag)) {
                        return new AdListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_finish_2_0 is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTMAIN: {
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new SpeedDialBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSEARCH20: {
                    if ("layout/fragment_search_2_0_0".equals(tag)) {
                        return new SearchFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_2_0 is invalid. Received: " + tag);
                }
                // The row layouts from here on are checked the same way. A row view from one list
                // passed with another list's layout id throws at the tag check instead of binding
                // the wrong fields.
                case LAYOUT_ITEMPEERSLIST: {
                    if ("layout/item_peers_list_0".equals(tag)) {
                        return new PeerItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_peers_list is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMTORRENTCONTENTFILE: {
                    if ("layout/item_torrent_content_file_0".equals(tag)) {
                        return new FileItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_torrent_content_file is invalid. Received: " + tag);
                }
                // item_torrent_content_file uses FileItemBinding, while
                // item_torrent_downloadable_file uses DownloadableFileItemBinding.
                case LAYOUT_ITEMTORRENTDOWNLOADABLEFILE: {
                    if ("layout/item_torrent_downloadable_file_0".equals(tag)) {
                        return new DownloadableFileItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_torrent_downloadable_file is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMTORRENTDOWNLOADINGLIST: {
                    if ("layout/item_torrent_downloading_list_0".equals(tag)) {
                        return new DownloadingItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_torrent_downloading_list is invalid. Received: " + tag);
                }
                // item_torrent_list is distinct from item_torrent_downloading_list above. Swapping
                // the two ids between adapters would throw at the tag check rather than build the
                // other row type.
                case LAYOUT_ITEMTORRENTLIST: {
                    if ("layout/item_torrent_list_0".equals(tag)) {
                        return new TorrentListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_torrent_list is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMTRACKERSLIST: {
                    if ("layout/item_trackers_list_0".equals(tag)) {
                        return new UrlStatusMessageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_trackers_list is invalid. Received: " + tag);
                }
                case LAYOUT_TAGSLISTITEM: {
                    if ("layout/tags_list_item_0".equals(tag)) {
                        return new ColorItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tags_list_item is invalid. Received: " + tag);
                }
            }
        }
        // Only layouts missing from the table arrive here, because every known id has already
        // returned or thrown. The null tells the caller that this mapper does not handle the id.
        return null;
    }

    /**
     * Variant for layouts given as several root views. It returns null for a null or empty array,
     * and for layouts in the table it checks only the first view's tag. It then returns null as
     * well, so it never constructs a binding; a missing tag on views[0] is the only case that
     * throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked before anything else, so that views[0] below is never read from a null or empty
        // array.
        if (views == null || views.length == 0) {
            return null;
        }
        // Uses the same table and the same zero-means-missing rule as the single-view method, so
        // ids not in the table skip the tag check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only views[0] is inspected; tags on the remaining views are not read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
