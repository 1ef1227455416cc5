/*
 * Callback that receives a result as a list of directories, each typed to file type T.
 */
package com.solsarix.szfjzxy.tool.utils.filepicker;

import com.solsarix.szfjzxy.bean.filepicker.BaseFile;
import com.solsarix.szfjzxy.bean.filepicker.Directory;

import java.util.List;

public interface FilterResultCallback<T extends BaseFile> {

    void onResult(List<Directory<T>> directories);
}
