/*
 * Contract that the file-picker host uses to pass folder choices to a pick fragment and to read
 * back the items selected in it.
 */
package com.solsarix.szfjzxy.ui.fragment.filepicker;

import java.util.List;

public interface FilepickerInterface {
    void setFolderSelect(String folder);

    void folderHelperSelect(String folder);

    List getSelectedList();
}
