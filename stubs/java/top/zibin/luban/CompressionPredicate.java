// Stand-in for top.zibin.luban.CompressionPredicate of Luban (not served): which source paths are
// compressed; the others are handed back as they are.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
