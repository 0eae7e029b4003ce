/*
 * Adds nothing to MsgMainViewModel; it only gives the finished page its own type.
 */
package com.belvodor.downloader.ui.viewpager.finish;

import com.belvodor.downloader.ui.main.MsgMainViewModel;

public class MsgFinishViewModel extends MsgMainViewModel {
}
