// Stand-in for top.zibin.luban.OnRenameListener of Luban (not served): the file name of a
// compressed picture in the target folder.
package top.zibin.luban;

public interface OnRenameListener {
    String rename(String filePath);
}
